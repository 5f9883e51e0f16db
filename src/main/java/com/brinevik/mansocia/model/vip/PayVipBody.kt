/*
 * Pairs an amount string with a required month count; neither field has a default.
 */
package com.brinevik.mansocia.model.vip

data class PayVipBody(val amount:String, val month:Int){
}
