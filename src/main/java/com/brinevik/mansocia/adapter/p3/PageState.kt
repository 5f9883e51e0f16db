/*
 * Four page states a list screen can show; Error carries its cause.
 */
package com.brinevik.mansocia.adapter.p3

sealed class PageState {

    class Error(val e: Throwable) : PageState()
    object Loading : PageState()
    object NotLoading : PageState()
    object Empty : PageState()
}
