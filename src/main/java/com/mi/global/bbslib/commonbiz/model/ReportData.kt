package com.mi.global.bbslib.commonbiz.model

import ha.b_2

/**
 * Each field is filled from the snake_case key named in its annotation.
 */
data class ReportData(
    @b_2("days_left")
    val remainingDays: Int,
    @b_2("is_blocked")
    val isBlocked: Boolean,
    @b_2("is_success")
    val isSuccess: Boolean,
)
