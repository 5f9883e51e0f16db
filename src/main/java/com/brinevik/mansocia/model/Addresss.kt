/*
 * Holds one name string, empty by default, used in Address.cityList.
 */
package com.brinevik.mansocia.model

data class Addresss(
        val name:String="", // 地址
)
