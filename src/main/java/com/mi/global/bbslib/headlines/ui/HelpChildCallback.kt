/*
 * Handles help-fragment callbacks, with the behaviour picked by the kind fixed at construction.
 * Kind 0 takes a submitted comment. It logs analytics when a record is selected, tags the JSON
 * with the comment aid, and either posts it at once or parks it while images upload. Other kinds
 * apply topic updates to a post, but only when the post fits the fragment's board filter.
 */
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
     * For kind 0 the arguments are the comment JSON, the image paths and the share-to-feed flag.
     * For other kinds they are an aid, a Board and a topic list.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (kind) {
            0 -> {
                val jsonDataEncoded = first as JSONObject
                val images = second as List<String>?
                val shareToFeed = third as Boolean
                val record = fragment.selectedRecord
                if (record != null) {
                    // The analytics event is skipped when no record is selected, but the comment
                    // is still handled.
                    val eventParams = EventParams(25)
                    AnalyticsTracker.addRecordParams(eventParams, record)
                    eventParams.put(shareToFeed, "share_to_feed_or_not")
                    AnalyticsTracker.trackEvent("CommenttoPost", eventParams.build())
                }

                jsonDataEncoded.put("aid", fragment.commentAid)
                // Without images the comment posts at once. With share-to-feed on, its trimmed
                // text is also submitted under the page tag with its query parameter stripped.
                if (images.isNullOrEmpty()) {
                    fragment.commentViewModel.postComment(jsonDataEncoded.toString())
                    if (shareToFeed) {
                        val originalText =
                            jsonDataEncoded.getString("text").trim()
                        fragment.submitComment(originalText, HelpChildFragment.stripQueryParam(fragment.pageTag), null)
                    }
                } else {
                    // With images, the JSON waits on the fragment and only the upload starts here.
                    // Nothing uploads if the fragment has no context.
                    fragment.pendingCommentJson = jsonDataEncoded
                    fragment.context?.let { context ->
                        uploadImages(context, fragment.imageViewModelLazy.value, images)
                    }
                }
                if (shareToFeed) {
                    fragment.sharedToFeed = shareToFeed
                }
            }
            else -> {
                val aid = first as Long
                val board = second as DiscoverListModel.Data.Record.Board
                val topics = third as List<DiscoverListModel.Data.Record.Topic>
                // A board id of 0 keeps every post. With filter 0, or with filter 7 and board 7,
                // the topics update; with filter 7 and board 9, that aid's post is removed.
                if (fragment.boardId == 0 || fragment.boardId == board.board_id) {
                    fragment.adapter.updateTopics(aid, board, topics)
                } else {
                    fragment.adapter.removeByAid(aid)
                }
            }
        }
    }

}
