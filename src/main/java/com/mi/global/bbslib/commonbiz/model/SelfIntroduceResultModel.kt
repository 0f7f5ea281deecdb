/*
 * Holds a self-introduction result whose data is untyped Any and may be null.
 */
package com.mi.global.bbslib.commonbiz.model

data class SelfIntroduceResultModel(
    val code: Int,
    val msg: String,
    val tc: String,
    val data: Any?
)
