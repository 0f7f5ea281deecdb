/*
 * Gson maps the board end text reply: the usual code and msg, plus a data object wrapping one
 * message string.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class XfcBoardEndTextModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val xfcMsg: XfcMsg,
    @SerializedName("msg")
    val msg: String
) {
    data class XfcMsg(
        @SerializedName("message")
        val message: String
    )
}
