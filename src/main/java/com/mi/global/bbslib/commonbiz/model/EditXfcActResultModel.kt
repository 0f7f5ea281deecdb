package com.mi.global.bbslib.commonbiz.model

/**
 * Answer of editing a club activity.
 */
data class EditXfcActResultModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val id: Long = 0L
    )
}
