/*
 * Toggles a user's support on a comment in one of two modes, chosen by which constructor is used.
 * In mode 0 it builds a JSON body and posts it through the comment list view model, and before
 * posting it stores a mode 1 action in the view model's loadingGuard. When a mode 1 action is
 * invoked, it flips the item's local support state and count and then refreshes that row.
 */
package com.mi.global.bbslib.postdetail.ui

import com.idanatz.oneadapter.internal.holders.Metadata
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache

import okhttp3.RequestBody

import org.json.JSONObject

class SupportCommentAction private constructor(
    private val mode: Int,
        private val item: CommentListModel.Data.CommentItem,
        private val supported: Boolean,
        private val activity: AbsCommentsActivity,
        private val metadata: Metadata
        ):
        Function0<Unit> {
            /**
             * Builds the mode 1 action, which updates the item and its row locally.
             */
            constructor(item: CommentListModel.Data.CommentItem,
                        supported: Boolean,
                        activity: AbsCommentsActivity,
                        metadata: Metadata) : this(1, item, supported, activity, metadata)

    /**
     * Builds the mode 0 action, which sends the request to the server.
     */
    constructor(activity: AbsCommentsActivity,
                item: CommentListModel.Data.CommentItem,
                supported: Boolean,
                metadata: Metadata) : this(0, item, supported, activity, metadata)

    override fun invoke() {
        when (mode) {
            0 -> {
                activity.getCommentListViewModel().also {
                    // Applied to the item once the request has gone through
                    it.loadingGuard = SupportCommentAction(item, supported, activity, metadata)
                    val json = JSONObject()
                    json.put("aid", item.aid)
                    json.put("comment_id", item.comment_id)
                    // The request asks for the opposite of the item's current state: 1 when it is
                    // not yet supported, 0 when it already is.
                    json.put("operation_action", if (!item.support_status) 1 else 0)
                    val requestBodyJson = json.toString()
                    val requestBody = RequestBody.create(MediaTypes.jsonMediaType, requestBodyJson)
                    activity.getCommentListViewModel().postReply(UserCache.getCsrfToken(), requestBody)
                }
            }
            else -> {
                // With supported true and a count of 5, the status becomes false and the count 4;
                // with supported false, the count becomes 6.
                item.support_status = !supported
                item.support_cnt += if (supported) -1 else 1
                activity.updateCommentItem(metadata.position)
            }
        }
    }
}
