package com.mi.global.bbslib.postdetail.ui

import androidx.fragment.app.Fragment
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity

/** The vote of a post list row (the topic tabs' vote click). */
class FeedShortVideoHelper private constructor() {

    /**
     * Up-votes the row's post through the host screen's thread thumb-up (which asks for a login
     * first), as the discover list does; onResult hears (shown, the post's aid) once it is sent.
     */
    fun commentVote(
        record: DiscoverListModel.Data.Record?,
        onResult: (showDetail: Boolean, timestamp: Long) -> Unit,
        shouldShow: Boolean,
        fragment: Fragment
    ) {
        val post = record ?: return
        val activity = fragment.activity as? CommonBaseActivity ?: return
        activity.thumbThread(post.aid, false) { onResult(shouldShow, post.aid) }
    }

    companion object {
        private val shared by lazy { FeedShortVideoHelper() }

        fun getInstance() = shared
    }
}
