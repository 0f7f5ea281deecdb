/*
 * Report response envelope: status code, message and a ReportData payload that is null when
 * absent.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class ReportResultModel(
    @SerializedName("code")
    val code: Int,

    @SerializedName("data")
    val data: ReportData?,

    @SerializedName("msg")
    val msg: String
)
