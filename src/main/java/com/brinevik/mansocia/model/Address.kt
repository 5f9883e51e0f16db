/*
 * Pairs a name with a list of Addresss entries; cityList is reassignable.
 */
package com.brinevik.mansocia.model

data class Address(
        val name: String = "",
        var cityList: List<Addresss> = emptyList()
)
