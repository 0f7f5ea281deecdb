/*
 * Three-argument callback for the post detail activity whose kind selects the result it handles.
 * Kind 0 takes a comment JSON, an optional image list and a share-to-feed flag: it records an
 * analytics event when short-content data is loaded, puts the activity's aid into the JSON, and
 * then either starts an image upload or posts the comment straight away. Any other kind takes a
 * post id, a board and topics: it converts the ids to Long and moves the thread only when both the
 * post id and the board are present.
 */
package com.mi.global.bbslib.postdetail.ui

import analytics.EventParams
import com.mi.global.bbslib.commonbiz.model.Board
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.Topic
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.ImageUploadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class PostDetailResultHandler(
    val activity: PostDetailActivity,
    val kind: Int
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Unit = when (this.kind) {
        0 -> {
            // The casts rely on the caller's argument order. A wrong type throws
            // ClassCastException, and a null third argument fails the non-null Boolean cast.
            val commentJson = p1 as JSONObject
            val images = p2 as List<ImageModel>?
            val shareToFeed = p3 as Boolean
            this.activity.showLoadingDialog()
            val shortContentDetailModel = this.activity.shortContentDetail
            // The analytics event is skipped when the short content or its data is still null; the
            // comment itself is still sent.
            if (shortContentDetailModel != null) {
                val data = shortContentDetailModel.data
                if (data != null) {
                    val params = EventParams(25)
                    AnalyticsTracker.addShortContentDataParams(params, data)
                    params.put(true, "is_comment_post")
                    params.put(shareToFeed, "share_to_feed_or_not")
                    AnalyticsTracker.trackEvent("CommenttoPost", params.build())
                }
            }

            // The aid is written before the branch, so both the stored request JSON and the direct
            // post carry it.
            commentJson.put("aid", this.activity.aid)
            if (images != null && images.isNotEmpty()) {
                // The JSON is kept on the activity so it outlives this call while the images are
                // uploaded.
                this.activity.requestJson = commentJson
                val imageViewModel = this.activity.imageViewModel
                val applicationContext = this.activity.applicationContext
                val currentTimeMillis = System.currentTimeMillis()
                if (images.isNotEmpty()) {
                    // Filled by the upload task with the uploaded images
                    val uploadedImages = ArrayList<ImageModel>()
                    // Launched in GlobalScope on the main dispatcher, so the upload is not tied to
                    // the activity's lifecycle.
                    GlobalScope.launch(Dispatchers.Main) {
                        ImageUploadTask(images, imageViewModel, uploadedImages, currentTimeMillis, applicationContext)
                    }
                }
            } else {
                // Without images the comment is submitted at once; share-to-feed also posts the
                // trimmed text with the post URL after stripTimestamp.
                this.activity.commentViewModel.postCommentWithImages(commentJson, null)
                if (shareToFeed) {
                    // getString throws JSONException if the comment JSON has no text key.
                    val text = commentJson.getString("text")
                    this.activity.submitPostContent(
                        text.trim(),
                        PostDetailActivity.stripTimestamp(this.activity.postUrl),
                        null
                    )
                }
            }

            // When sharing, isPublishing is set on both the image path and the text-only path;
            // nothing here resets it to false.
            if (shareToFeed) {
                this.activity.isPublishing = shareToFeed
            }

            Unit
        }
        else -> {
            // The post id and board may be null, but the topic list is cast as non-null, so a null
            // third argument throws here.
            val postId = p1 as Long?
            val board = p2 as Board?
            val topics = p3 as List<Topic>
            // board_id is widened with toLong; for example, a board with id 12 gives boardId 12L.
            val boardId: Long? = if (board != null) board.board_id.toLong() else null
            val topicIds = ArrayList<Long>()
            // Topic ids keep list order, and an empty topic list yields an empty LongArray.
            val iterator = topics.iterator()

            while (iterator.hasNext()) {
                topicIds.add(iterator.next().topic_id.toLong())
            }

            // If either the post id or the board is missing, nothing is stored and no move request
            // is made. The board and topics are stored on the activity before moveThread is
            // called.
            if (postId != null && boardId != null) {
                this.activity.board = board
                this.activity.pendingItems = topics
                this.activity.commonViewModel.moveThread(
                    postId,
                    boardId,
                    topicIds.toLongArray()
                )
            }

            Unit
        }
    }
}
