package com.mi.global.bbslib.commonbiz.model

/**
 * Whether the internal test (beta) entry is open for the user: data is 1 when open.
 */
data class BetaTestModel(
    val code: Int = 0,
    val data: Int? = null,
    val msg: String? = null
)
