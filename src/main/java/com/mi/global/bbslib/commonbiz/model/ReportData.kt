/*
 * Report outcome parsed from JSON; the days_left key lands in remainingDays, beside is_blocked and
 * is_success.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class ReportData(
    @SerializedName("days_left")
    val remainingDays: Int,
    @SerializedName("is_blocked")
    val isBlocked: Boolean,
    @SerializedName("is_success")
    val isSuccess: Boolean,
)
