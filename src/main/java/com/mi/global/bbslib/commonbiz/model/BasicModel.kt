/*
 * Generic response envelope with a status code, an untyped data payload and a message.
 */
package com.mi.global.bbslib.commonbiz.model

import androidx.annotation.Keep

@Keep
data class BasicModel(
    val code: Int,
    val data: Any,
    val msg: String
)
