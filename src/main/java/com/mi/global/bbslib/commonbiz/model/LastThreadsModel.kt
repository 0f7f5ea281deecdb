package com.mi.global.bbslib.commonbiz.model

/**
 * Response envelope: code and msg carry the status, data the payload.
 */
data class LastThreadsModel(
    val code: Int,
    val data: Data,
    val msg: String,
    val tc: String
)
