/*
 * The server's push settings answer: one status field per push kind, plus a list of typed items.
 */
package com.mi.global.bbslib.commonbiz.model

/**
 * The user's push settings, one status per kind.
 */
data class PushSettingModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val check_in_remind_status: Int = 0,
        val reply_setting: Int = 0,
        val followed_setting: Int = 0,
        val msg_setting: Int = 0,
        val opx_setting: Int = 0,
        val batch_msg_setting: Int = 0,
        var list: List<Item>? = null
    ) {
        /**
         * Both status and the list are var, so a shown setting can be changed on the object
         * itself.
         */
        data class Item(
            val type: Int = 0,
            val name: String? = null,
            var status: Int = 0
        )
    }
}
