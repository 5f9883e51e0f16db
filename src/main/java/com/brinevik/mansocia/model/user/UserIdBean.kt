/*
 * Holds one user id as a string, with the equality and copy of a data class.
 */
package com.brinevik.mansocia.model.user

data class UserIdBean(val userId: String)
