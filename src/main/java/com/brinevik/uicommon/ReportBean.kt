/*
 * Groups four mutable strings for a report: target user id, URL, description and title.
 */
package com.brinevik.uicommon

data class ReportBean(

	var toUserId:String,

	var chartUrl:String,

	var reportDescribeContent:String,

	var reportDescribeTitle:String

)
