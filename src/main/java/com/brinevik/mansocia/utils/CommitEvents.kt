/*
 * Two singleton events. A when-expression over this sealed class needs no else branch.
 */
package com.brinevik.mansocia.utils

sealed class CommitEvents() {
    data object HomeFragmentToLeftFragment : CommitEvents()
    data object LeftFragmentToHomeFragment : CommitEvents()
}
