package com.mi.global.bbslib.commonbiz.model

import ha.b_2

/**
 * Data is nullable, so callers must handle a response without it.
 */
data class ReportResultModel(
    @b_2("code")
    val code: Int,

    @b_2("data")
    val data: ReportData?,

    @b_2("msg")
    val msg: String
)
