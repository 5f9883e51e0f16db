/*
 * Declares LeftFragmentPageViewHolder as an empty class with no constructor parameters, members or
 * declared supertype.
 */
package com.brinevik.mansocia.adapter.nearby.left

class LeftFragmentPageViewHolder
