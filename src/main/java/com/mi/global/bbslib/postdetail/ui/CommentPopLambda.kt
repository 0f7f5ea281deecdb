package com.mi.global.bbslib.postdetail.ui

import android.content.ClipboardManager
import android.content.Context
import com.tencent.mmkv.MMKV

class CommentPopLambda(
    val owner: CommentPopFragment,
    val kind: Int,
) : () -> Any? {
    /**
     * Kind 0 yields the system clipboard service, and every other kind yields the authorship check
     * below.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (owner.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        // true when the comment was not written by the current user
        else -> MMKV.defaultMMKV().decodeString("key_user_id", "") != owner.comment?.comment_user_id
    }
}
