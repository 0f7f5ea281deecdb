package com.mi.global.bbslib.commonbiz.model

import android.graphics.Bitmap
import android.view.ViewGroup

/**
 * One page of a private chat: the messages and the cursor (after_id) for the next page.
 */
data class ChatHistoryListModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val after_id: String? = null,
        val list: List<MsgItem>? = null
    ) {
        /**
         * A message as the server sends it (msg holds text or "[img]url[/img]", time_stamp is in
         * seconds), plus the local state of the chat screen: status 2 while an image uploads,
         * 3 when uploaded and waiting to be sent; ban and is_black mark the notice rows.
         */
        class MsgItem(
            val id: Long = 0L,
            val from_user_id: String? = null,
            val is_send: Boolean = false,
            var msg: String? = null,
            var status: Int = 0,
            val time_stamp: Long = 0L,
            var ban: Boolean = false,
            var is_black: Boolean = false
        ) {
            @Transient
            var bitmap: Bitmap? = null

            @Transient
            var layoutParams: ViewGroup.LayoutParams? = null

            var layoutPosition: Int = 0
            var msgViewWidth: Int = 0
            var msgViewHeight: Int = 0
            var uploadUrl: String? = null

            companion object {
                /**
                 * The notice row shown when the other user is on the block list.
                 */
                @JvmStatic
                fun generateBlackItem(): MsgItem = MsgItem(is_black = true)

                /**
                 * The notice row shown when chatting is banned.
                 */
                @JvmStatic
                fun generateBlockItem(): MsgItem = MsgItem(ban = true)
            }
        }
    }
}
