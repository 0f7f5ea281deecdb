package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel

/** A post detail action that waits for a login (kind 0: open the reply box for the post). */
class PostDetailLoginAction(
    private val activity: PostDetailActivity,
    private val data: ShortContentDetailModel.Data,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.showReplyPostDialog()
        }
    }
}
