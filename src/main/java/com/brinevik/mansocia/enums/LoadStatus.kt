/*
 * Three load states, named header, item and footer.
 */
package com.brinevik.mansocia.enums

enum class LoadStatus {
    HEADER, ITEM, FOOTER
}
