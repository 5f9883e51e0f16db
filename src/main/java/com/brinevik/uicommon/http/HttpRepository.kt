/*
 * Forwards calls to the ApiInterface proxy from CApiService and returns its ApiResult unchanged.
 * Upload arguments pass straight through. The report and appeal fields are first wrapped into
 * request beans.
 */
package com.brinevik.uicommon.http

import com.brinevik.uicommon.ReportBean
import com.brinevik.uicommon.ReportBean1
import okhttp3.MultipartBody
import okhttp3.RequestBody

object HttpRepository {
    private val apiInterface = CApiService.getService()

    /**
     * 上传文件
     */
    suspend fun uploadFile(
        file: MultipartBody.Part,
        type: RequestBody,
        name: RequestBody
    ): ApiResult<String> {
        return apiInterface.mediaAdd(file, type, name)
    }

    suspend fun report(
        toUserId: String,
        chartUrl: String,
        reportDescribeContent: String,
        reportDescribeTitle: String
    ): ApiResult<String> {
        // Arguments go into ReportBean by position, so their order must match its constructor.
        return apiInterface.report(
            ReportBean(
                toUserId,
                chartUrl,
                reportDescribeContent,
                reportDescribeTitle
            )
        )
    }

    suspend fun appeal(
        images: String,
        reason: String,
        phone: String
    ): ApiResult<String> {
        // Values go into ReportBean1 by position, so reordering these parameters would silently
        // swap the fields.
        return apiInterface.appeal(
            ReportBean1(
                images,
                reason,
                phone
            )
        )
    }


}
