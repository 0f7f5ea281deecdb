package com.mi.global.bbslib.commonbiz.model

import ha.b_2

/**
 * Unlike the other envelopes, data and message are non-null here.
 */
data class XfcBoardEndTextModel(
    @b_2("code")
    val code: Int,
    @b_2("data")
    val xfcMsg: XfcMsg,
    @b_2("msg")
    val msg: String
) {
    data class XfcMsg(
        @b_2("message")
        val message: String
    )
}
