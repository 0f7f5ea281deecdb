/*
 * Holds a response code, a message and nested data carrying one zone string.
 */
package com.mi.global.bbslib.commonbiz.model

import androidx.annotation.Keep

@Keep
data class SignTimeZoneModel(
    val code: Int,
    val data: Data,
    val msg: String
) {
    @Keep
    data class Data(
        val zone: String
    )
}
