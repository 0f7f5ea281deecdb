package com.mi.global.bbslib.commonbiz.model

/**
 * A saved draft, with the post fields it holds.
 */
data class DraftDetailModel(
    val code: Int = 0,
    val data: Thread? = null,
    val msg: String? = null
)
