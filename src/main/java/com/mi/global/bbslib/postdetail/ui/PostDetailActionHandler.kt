/*
 * Routes PostDetailActivity callbacks by kind: kind 0 checks the status of a selected post, kind 1
 * reports the comment that commentViewModel currently holds, and any other kind caches the reply
 * draft and shows it as the reply bar hint. Every branch returns Unit.
 */
package com.mi.global.bbslib.postdetail.ui

import android.widget.TextView
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.StringResourceIds
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class PostDetailActionHandler(@JvmField val activity: PostDetailActivity, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val record = p1 as DiscoverListModel.Data.Record
                // checkedAid is recorded first, so it already holds this aid when checkPostStatus
                // runs.
                activity.checkedAid = record.aid
                activity.commonViewModel.checkPostStatus(record.aid, UserCache.getCsrfToken())
            }
            1 -> {
                val topFlag = p1 as Boolean
                // Nothing happens when commentViewModel has no comment item.
                val data = p2 as ContentReasonData?
                activity.commentViewModel.commentItem?.let { item ->
                    if (topFlag) {
                        val reqBody =
                            JSONObject()
                                .put("aid", item.aid)
                                .put("comment_id", item.comment_id)
                                .toString()
                                .toRequestBody(MediaTypes.jsonMediaType)
                        // When topFlag is true, the report goes through mustLogin with null reason
                        // data. Otherwise it is sent straight away with the given data, which may
                        // itself be null.
                        activity.mustLogin { activity.getCommentPostViewModel().reportContent(item.aid, item.comment_id, null) }
                    } else {
                        activity.getCommentPostViewModel().reportContent(item.aid, item.comment_id, data)
                    }
                }
            }
            else -> {
                val json = p1 as JSONObject
                @Suppress("UNCHECKED_CAST")
                val images = p2 as List<String>
                val text = json.getString("text")
                // The trimmed text is kept as lastSource. selectedImages is replaced by the images
                // passed in, not added to.
                activity.lastSource = text.trim().toString()
                activity.selectedImages.run {
                    clear()
                    addAll(images)
                }
                val hintView: TextView = activity.getBinding().replyBar.fourthView as CommonTextView
                // A blank or whitespace-only draft falls back to the str_on_your_mind string as
                // the hint. Any other draft is shown trimmed, so "  hi " appears as "hi".
                hintView.hint = if (text.trim().isNotEmpty()) {
                    text.trim().toString()
                } else {
                    activity.resources.getString(StringResourceIds.str_on_your_mind)
                }
            }
        }
        return Unit
    }
}
