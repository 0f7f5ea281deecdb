/*
 * Runs one of two jobs from the same two-argument callback, chosen by actionType. With 0, it sends
 * an edit request for the current comment item of an AbsCommentsActivity and first installs a
 * CommentActionHandler on that view model. With any other value, it fills an accessibility node
 * from a PostFeedbackActivity and a PublishPostBinding. Each branch casts the activity, extra and
 * both arguments without checks, so the caller must pass the types that branch expects or a
 * ClassCastException is thrown.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.View
import com.idanatz.oneadapter.internal.holders.Metadata
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import app.binding.PublishPostBinding
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import okhttp3.RequestBody
import org.json.JSONObject

class CommentActionHandler2(
    private val activity: CommonBaseActivity,
    private val extra: Any,
    private val actionType: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (actionType) {
            0 -> {
                p1 as Boolean
                var reason = p2 as ContentReasonData

                var activity = activity as AbsCommentsActivity
                var metadata = extra as Metadata
                // Nothing happens when commentItem is null. Otherwise the request body is a JSON
                // object holding only the item's aid and comment_id, sent with the CSRF token from
                // UserCache.
                activity.getCommentListViewModel().commentItem?.let {
                    var vm = activity.getCommentListViewModel()
                    var handler = CommentActionHandler(activity, metadata, 1)
                    // The handler is stored on the view model before editComment is called, so it
                    // is already in place when the request is made.
                    vm.replyGuard = handler

                    var commentListViewModel = activity.getCommentListViewModel()
                    var csrfToken = UserCache.getCsrfToken()
                    var json = JSONObject()
                    json.put("aid", it.aid)
                    json.put("comment_id", it.comment_id)
                    commentListViewModel.editComment(csrfToken, RequestBody.create(MediaTypes.jsonMediaType, json.toString()))
                }
            }
            else -> {
                // Every actionType other than 0 lands here, so p1 must be the labelled view and p2
                // its AccessibilityNodeInfoCompat.
                var label = p1 as View
                var info = p2 as AccessibilityNodeInfoCompat
                var activity = activity as PostFeedbackActivity
                (extra as PublishPostBinding).let {
                    HomepageHelpers.applyViewFlag(label, "<unused var>", info, "info", true)
                    // The checked state follows the activity's isSubmitted flag, and the node text
                    // is whatever labelTwo in the binding currently shows.
                    info.setChecked(activity.isSubmitted)
                    info.setText(it.labelTwo.text.toString())
                }
            }
        }
    }
}
