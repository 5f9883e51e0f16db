/*
 * Groups three mutable strings for a report: images, reason and phone.
 */
package com.brinevik.uicommon

data class ReportBean1(

	var images:String,

	var reason:String,

	var phone:String

)
