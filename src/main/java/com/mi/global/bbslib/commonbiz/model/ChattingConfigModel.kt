package com.mi.global.bbslib.commonbiz.model

/**
 * Whether sending is open in a chat and the minimum interval between messages (also the polling
 * interval, in seconds), whether the other user is blacklisted, and that user's profile.
 */
data class ChattingConfigModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val send_open: Boolean = false,
        val interval: Int = 0,
        val is_black: Boolean = false,
        val profile: Profile? = null
    ) {
        data class Profile(
            val user_name: String? = null,
            val head_url: String? = null
        )
    }
}
