package com.mi.global.bbslib.commonbiz.model

/**
 * Whether sending is open in a chat and the minimum interval between messages.
 */
data class ChattingConfigModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val send_open: Boolean = false,
        val interval: Int = 0
    )
}
