/*
 * Declares an empty class with no members or behavior.
 */
package com.brinevik.mansocia.utils

class ScreenUtils
