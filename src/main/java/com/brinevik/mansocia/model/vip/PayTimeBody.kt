/*
 * Pairs an amount string with a times count that defaults to one.
 */
package com.brinevik.mansocia.model.vip

data class PayTimeBody(val amount:String, val times:Int = 1) {
}
