/*
 * Serves as a two-argument callback for VideoCommentDetailActivity, where the kind picks the
 * branch. Kind 0 reports the current comment with a reason, and any other kind applies a parsed
 * reply draft. Arguments are cast without checks, so mismatched types throw ClassCastException.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonui.StringResourceIds
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class VideoCommentDetailHandler(
    private val activity: VideoCommentDetailActivity,
    private val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                p1 as Boolean
                p2 as ContentReasonData
                val vm = activity.commentViewModel
                val comment = vm.commentItem
                // When there is no current comment item the report is skipped; otherwise
                // reportContent runs inside the mustLogin lambda.
                if (comment != null) {
                    val aid = comment.aid
                    val commentId = comment.comment_id
                    val jo = JSONObject()
                    val json = jo.put("aid", aid).put("comment_id", commentId)
                    val text =
                        json.toString().toRequestBody(MediaTypes.jsonMediaType)
                    activity.mustLogin { vm.reportContent(aid, commentId, p2) }
                }
            }
            else -> {
                p1 as JSONObject
                p2 as List<String>
                // JSONObject.getString throws JSONException if the text key is absent.
                activity.pendingTarget = p1.getString("text").trim().toString()
                val images = activity.imageList
                // The list is cleared before adding, so p2 replaces the old images instead of
                // being appended to them.
                images.clear()
                images.addAll(p2)
                (activity.binding.replyBar.fourthView as android.widget.TextView).hint =
                    if (p1.getString("text").trim().toString().isNotEmpty()) p1.getString("text")
                        .trim().toString() else activity.resources.getString(StringResourceIds.str_on_your_mind)
            }
        }
    }
}
