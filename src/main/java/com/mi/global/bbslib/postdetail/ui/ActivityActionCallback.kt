/*
 * Runs the two-argument callback chosen by the type code given at construction. Type 0 fills a
 * comment activity's reply target, comment list and reply-bar hint. Type 1 and every other type
 * treat the first argument as a feed record and request a post action on a feed activity or topic
 * fragment, using UserCache's CSRF token. The owner is cast on each call, so an owner that does
 * not match the type throws ClassCastException.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.R
import org.json.JSONObject

class ActivityActionCallback(private val owner: Any, private val type: Int) :
    Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (type) {
            0 -> {
                val replyTo = p1 as JSONObject
                val comments = p2 as List<Any>
                (owner as AbsCommentsActivity).apply {
                    replyTargetId = replyTo.getString("text").trim()
                    commentList.clear()
                    commentList.addAll(comments)
                    // Text that is blank after trimming falls back to the shared "on your mind"
                    // string. For example, "  " trims to empty and gets that hint, while
                    // replyTargetId still receives the empty string.
                    val hint = if (replyTo.getString("text").trim().isNotEmpty()) {
                        replyTo.getString("text").trim()
                    } else {
                        resources.getString(R.string.str_on_your_mind)
                    }
                    shortContentReplyBar.run {
                        (fourthView as CommonTextView).setHint(hint)
                    }
                }
            }

            1 -> {
                val item = p1 as DiscoverListModel.Data.Record
                (owner as CommonFeedActivity).apply {
                    selectedRecord = item
                    commonViewModel.requestPostAction(item.aid, UserCache.getCsrfToken())
                }
            }

            else -> {
                val record = p1 as DiscoverListModel.Data.Record
                (owner as TopicDetailViewPagerFragment).apply {
                    selectedId = record.aid
                    listViewModel.requestPostAction(record.aid, UserCache.getCsrfToken())
                }
            }
        }
    }
}
