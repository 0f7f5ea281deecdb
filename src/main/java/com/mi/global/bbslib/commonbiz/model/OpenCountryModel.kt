package com.mi.global.bbslib.commonbiz.model

/**
 * The sites (countries) open in the app.
 */
data class OpenCountryModel(
    val code: Int = 0,
    val data: List<String>? = null,
    val msg: String? = null
)
