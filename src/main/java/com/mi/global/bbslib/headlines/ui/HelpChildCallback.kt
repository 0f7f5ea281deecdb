package com.mi.global.bbslib.headlines.ui

import analytics.EventParams
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.uploadImages
import org.json.JSONObject

internal class HelpChildCallback(
    private val fragment: HelpChildFragment,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * The parameter names do not match the types. For kind 0 the arguments are the comment JSON,
     * the image paths and the share-to-feed flag. For other kinds they are an aid, a Board and a
     * topic list.
     */
    override fun invoke(post_id: Any?, source: Any?, fromComment: Any?) {
        val b = fragment
        when (kind) {
            0 -> {
                val jsonDataEncoded = post_id as JSONObject
                val images = source as List<String>?
                val shareToFeed = fromComment as Boolean
                val record = b.selectedRecord
                // The analytics event is sent only when a current record exists.
                if (record != null) {
                    val eventParams = EventParams(25)
                    AnalyticsTracker.addRecordParams(eventParams, record)
                    eventParams.put(shareToFeed, "share_to_feed_or_not")
                    AnalyticsTracker.trackEvent("CommenttoPost", eventParams.build())
                }

                // "aid" is set before either posting path, so a deferred upload keeps it in the
                // stored JSON.
                jsonDataEncoded.put("aid", b.lastTime)
                if (images.isNullOrEmpty()) {
                    // Text-only comments are posted at once, and only this path submits to the
                    // feed here.
                    b.commentViewModel.postComment(jsonDataEncoded.toString())
                    if (shareToFeed) {
                        val originalText =
                            jsonDataEncoded.getString("text").trim()
                        b.submitComment(originalText, HelpChildFragment.stripQueryParam(b.pageTag), null)
                    }
                } else {
                    // With images, the JSON is kept until the upload finishes. If the fragment has
                    // no context, nothing is uploaded.
                    b.pendingCommentJson = jsonDataEncoded
                    b.context?.let { context ->
                        uploadImages(context, b.imageViewModelLazy.value, images)
                    }
                }
                if (shareToFeed) {
                    // This only ever sets the flag to true; it is never cleared here.
                    b.sharedToFeed = shareToFeed
                }
            }
            else -> {
                val aidsanswer = post_id as Long
                val answer = source as DiscoverListModel.Data.Record.Board
                val list = fromComment as List<DiscoverListModel.Data.Record.Topic>
                // A boardId of 0 keeps every record. Otherwise a record moved to another board is
                // removed from the list.
                if (b.boardId == 0 || b.boardId == answer.board_id) {
                    b.adapter.updateTopics(aidsanswer, answer, list)
                } else {
                    b.adapter.removeByAid(aidsanswer)
                }
            }
        }
    }

}
