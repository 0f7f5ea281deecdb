/*
 * Handles two callbacks from the reply-detail screen, chosen by a type code. 0 reports a selected
 * reason against the current reply and comment items, and any other value takes the edited reply
 * text and its attached items. Both handlers cast their untyped arguments to fixed types, so a
 * mismatched argument throws a ClassCastException.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.model.ReplyDetailModel
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonui.StringResourceIds
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ReplyDetailCallback(
    private val type: Int,
    private val activity: ReplyDetailActivity
) : (Any?, Any?) -> Unit {

    /** The screen first, as the reply editor's cache callback is built. */
    constructor(activity: ReplyDetailActivity, type: Int) : this(type, activity)

    override fun invoke(arg1: Any?, arg2: Any?) {
        when (type) {
            0 -> {
                onReasonSelected(activity, arg1, arg2)
            }
            else -> {
                onReplyContentChanged(activity, arg1, arg2)
            }
        }
    }

    companion object {
        /**
         * A report is sent for each of replyItem and commentItem that is non-null, so both can be
         * reported in one call. Each report is wrapped in mustLogin, and a null aid is sent as 0.
         */
        private fun onReasonSelected(activity: ReplyDetailActivity, checked: Any?, selected: Any?) {
            checked as Boolean
            val reason = selected as ContentReasonData
            val replyItem: ReplyDetailModel.Data.CommentItem? = activity.postDetailViewModel.replyItem
            if (replyItem != null) {
                val jSONObject = JSONObject().put("aid", activity.aid).put("comment_id", replyItem.comment_id)
                activity.mustLogin { activity.postDetailViewModel.reportContent(activity.aid ?: 0L, replyItem.comment_id, reason) }
            }
            val commentItem: CommentListModel.Data.CommentItem? = activity.postDetailViewModel.commentItem
            if (commentItem != null) {
                val jSONObject = JSONObject().put("aid", activity.aid).put("comment_id", commentItem.comment_id)
                activity.mustLogin { activity.postDetailViewModel.reportContent(activity.aid ?: 0L, commentItem.comment_id, reason) }
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun onReplyContentChanged(activity: ReplyDetailActivity, content: Any?, items: Any?) {
            val jSONObject = content as JSONObject
            val list = items as List<Any>
            activity.replyToName = jSONObject.getString("text").trim().toString()
            activity.pendingItems.clear()
            activity.pendingItems.addAll(list)
            // Show the typed text as hint, or the default prompt when it is empty
            activity.binding.bottomBar.contentEt.hint = if (!jSONObject.getString("text").trim().toString().isEmpty()) jSONObject.getString("text").trim().toString() else activity.resources.getString(StringResourceIds.str_on_your_mind)
        }
    }
}
