/*
 * Routes a three-argument callback to one of four screen actions chosen by kind, casting the
 * target and the untyped arguments to the types that action needs. Kind 0 forwards a dialog item
 * click. Kind 2 keeps or drops a post in a topic list. Kind 1 and any other kind post a comment
 * from the reply or video detail screen: either at once, or by keeping the JSON on the activity
 * and starting an image upload task. A target or argument of the wrong type makes the casts throw
 * ClassCastException.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.View
import com.idanatz.oneadapter.internal.holders.Metadata
import com.idanatz.oneadapter.internal.holders.ViewBinder
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.ImageUploadTask
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import analytics.EventParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class CommentPostHandler(private val target: View.OnCreateContextMenuListener, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * The result is whatever onItemClick returns for kind 0, and Unit for every other kind.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? = when (kind) {
        0 -> {
            val helpPostOperaDialogItem = target as ShareDialog2
            val headerItemModel = o as HeaderItemModel
            val viewBinder = o1 as ViewBinder
            val metadata = o2 as Metadata
            HelpPostOperaDialogItem.onItemClick(helpPostOperaDialogItem, headerItemModel, viewBinder, metadata)
        }

        1 -> {
            val replyDetailActivity = target as ReplyDetailActivity
            val jSONObject = o as JSONObject
            val images = o1 as List<*>?
            val shareToFeed = o2 as Boolean
            replyDetailActivity.showLoadingDialog()
            // Analytics are sent only when the detail model already holds data; a null model skips
            // tracking but not posting.
            replyDetailActivity.detailModel?.data?.let {
                AnalyticsTracker.trackEvent("CommenttoPost", EventParams(25).apply {
                    AnalyticsTracker.addShortContentDataParams(this, it)
                    put(true, "is_comment_post")
                    put(shareToFeed, "share_to_feed_or_not")
                }.toJson())
            }
            // The post id is written into the caller's own JSON object, so the same object later
            // stored in postJson carries it too.
            jSONObject.put("aid", replyDetailActivity.aid)
            if (images.isNullOrEmpty()) {
                replyDetailActivity.mainViewModel.postComment(jSONObject.toString())
                if (shareToFeed) {
                    // getString throws JSONException if the payload has no text key, and a null
                    // shareUrl is sent as an empty string.
                    replyDetailActivity.postReply(jSONObject.getString("text").trim(), replyDetailActivity.shareUrl.orEmpty(), null)
                }
            } else {
                // With images, no comment is posted here; the JSON is kept on the activity for
                // later use.
                replyDetailActivity.postJson = jSONObject
                // The cast throws if accountViewModel is not an ImageViewModel.
                val imageViewModel = replyDetailActivity.accountViewModel as ImageViewModel
                val applicationContext = replyDetailActivity.applicationContext
                val currentTimeMillis = System.currentTimeMillis()
                if (images.isNotEmpty()) {
                    // filterIsInstance drops entries that are not ImageModel, so a list holding
                    // only other types gives the task an empty input list; it also gets a fresh
                    // empty list and the launch time.
                    GlobalScope.launch(
                        Dispatchers.Main,
                        block = { ImageUploadTask(
                            images.filterIsInstance<ImageModel>(),
                            imageViewModel,
                            ArrayList<ImageModel>(),
                            currentTimeMillis,
                            applicationContext
                        ) }
                    )
                }
            }
            // posting is set to true only when sharing to feed, in both the image and no-image
            // paths, and is left unchanged otherwise.
            if (shareToFeed) {
                replyDetailActivity.posting = shareToFeed
            }
            Unit
        }

        2 -> {
            val topicDetailViewPagerFragment = target as TopicDetailViewPagerFragment
            val id = o as Long?
            val board = o1 as DiscoverListModel.Data.Record.Board
            val topics = o2 as List<DiscoverListModel.Data.Record.Topic>
            // Only when a topic matches the view model's topic (page) is the board applied; otherwise
            // the post leaves the list.
            val matchedTopic = topics.firstOrNull {
                // Example: topics with ids 3 and 5 and page 5 update the adapter; with page 7 the
                // post is removed by its id.
                it.topic_id == topicDetailViewPagerFragment.topicViewModel.page
            }
            if (matchedTopic == null) {
                // When no topic matches and the id is null, the list stays unchanged, while
                // updateTopics may still receive a null id.
                if (id != null) {
                    topicDetailViewPagerFragment.adapter.removeByAid(id)
                }
            } else {
                topicDetailViewPagerFragment.adapter.updateTopics(id, board, topics)
            }
            Unit
        }

        else -> {
            // Follows the same flow as kind 1, but analytics omit is_comment_post, sharing to feed
            // never posts a reply or sets a posting flag, and the image path shows the loading
            // dialog a second time.
            val videoCommentDetailActivity = target as VideoCommentDetailActivity
            val jSONObject = o as JSONObject
            val images = o1 as List<*>?
            val shareToFeed = o2 as Boolean
            videoCommentDetailActivity.showLoadingDialog()
            videoCommentDetailActivity.contentDetail?.data?.let {
                AnalyticsTracker.trackEvent(
                    "CommenttoPost",
                    EventParams(25).apply {
                        AnalyticsTracker.addShortContentDataParams(this, it)
                        put(shareToFeed, "share_to_feed_or_not")
                    }.toJson()
                )
            }

            jSONObject.put("aid", videoCommentDetailActivity.aid)
            if (images.isNullOrEmpty()) {
                videoCommentDetailActivity.detailViewModel.postComment(jSONObject.toString())
            } else {
                videoCommentDetailActivity.extraJson = jSONObject
                // The cast throws if replyViewModel is not an ImageViewModel.
                val imageViewModel = videoCommentDetailActivity.replyViewModel as ImageViewModel
                val applicationContext = videoCommentDetailActivity.applicationContext
                val currentTimeMillis = System.currentTimeMillis()
                if (images.isNotEmpty()) {
                    GlobalScope.launch(
                        Dispatchers.Main,
                        block = { ImageUploadTask(
                            images.filterIsInstance<ImageModel>(),
                            imageViewModel,
                            ArrayList<ImageModel>(),
                            currentTimeMillis,
                            applicationContext
                        ) }
                    )
                }
                videoCommentDetailActivity.showLoadingDialog()
            }
            Unit
        }
    }
}
