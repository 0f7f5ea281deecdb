package com.mi.global.bbslib.commonbiz.model

/**
 * The signed-in user's chat settings for one conversation.
 */
data class ChatSettingConfigModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val is_black: Boolean = false,
        val is_del_chat: Boolean = false
    )
}
