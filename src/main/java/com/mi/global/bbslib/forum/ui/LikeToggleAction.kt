/*
 * Applies a like or an unlike to one of three targets, picked by likeType. For a comment it builds
 * a JSON request and stores the result in the comment view model's likeResultData. For a post or a
 * video it flips the like flag and count in the loaded model, updates the screen, records a
 * tracking event and posts UpdateLikeStatusModel on EventBus. isLiked always holds the state
 * before the toggle.
 */
package com.mi.global.bbslib.forum.ui

import android.os.Parcelable
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.model.UpdateLikeStatusModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.network.repos.SubmitBodyCoroutine
import com.mi.global.bbslib.commonbiz.ui.CommonActivityCallback
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.postdetail.ui.VideoDetailActivity
import com.mi.global.bbslib.postdetail.ui.VideoDetailCallback
import org.greenrobot.eventbus.EventBus
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import models.PageConfig
import app.talvozo.TrackEvents

// Toggles the like state of a comment, a post or a video, depending on likeType.
class LikeToggleAction : () -> Unit {
    /**
     * 0 means a comment, 1 a post, and any other value a video; likeType decides how view and item
     * are cast.
     */
    val likeType: Int
    /**
     * Holds a different type depending on the constructor: the model for a post or video, or the
     * activity for a comment. item holds the other half.
     */
    val view: Any
    val isLiked: Boolean
    val item: Any

    /**
     * Used for posts (likeType 1, with a ShortContentDetailModel and a PostDetailActivity) and for
     * videos (a ShortContentDetailModel.Data and a VideoDetailActivity). Mismatched types throw
     * ClassCastException in invoke.
     */
    constructor(parcelable: Parcelable, isLiked: Boolean, activity: CommonBaseActivity, likeType: Int) {
        this.likeType = likeType
        view = parcelable
        this.isLiked = isLiked
        item = activity
    }

    /**
     * This constructor always sets likeType 0, for a comment on the activity screen.
     */
    constructor(activity: XfcActDetailActivity, commentItem: CommentListModel.Data.CommentItem, isLiked: Boolean) {
        likeType = 0
        view = activity
        item = commentItem
        this.isLiked = isLiked
    }

    override fun invoke() {
        // likeState is 1 when the target was liked before this action.
        val likeState = if (isLiked) 1 else 0

        when (likeType) {
            0 -> { // Comment on XfcActDetailActivity
                val activity = view as XfcActDetailActivity
                val commentItem = item as CommentListModel.Data.CommentItem

                activity.activityViewModel.selectedComment = commentItem
                val commentViewModel = activity.commentViewModel
                // operation_action is 1 xor likeState: a comment not yet liked (0) sends 1, and
                // one already liked (1) sends 0.
                val json = JSONObject()
                    .put("aid", commentItem.aid)
                    .put("comment_id", commentItem.comment_id)
                    .put("operation_action", 1 xor likeState)

                val body = json.toString().toRequestBody(MediaTypes.jsonMediaType)
                commentViewModel.launch {
                    commentViewModel.likeResultData.value = SubmitBodyCoroutine(UserCache.getCsrfToken(), body)()
                }
            }
            1 -> { // Post Detail Page (PostDetailActivity)
                val model = view as ShortContentDetailModel
                val activity = item as PostDetailActivity

                // Flips the flag and moves the count by one in that direction: a liked post with
                // 10 likes becomes unliked with 9. data!! throws if the model has no data.
                model.data!!.like = (likeState xor 1) != 0
                model.data!!.like_cnt += if (model.data!!.like) 1 else -1
                // The view is updated first. Then the static thumbCommentCallback receives the new
                // flag and count, with null as its third argument.
                activity.updateThumbView(model.data!!.like_cnt, model.data!!.like)
                
                (PostDetailActivity.thumbCommentCallback as (Any?, Any?, Any?) -> Any?)(model.data!!.like, model.data!!.like_cnt, null)

                // likeState 0 means the post has just been liked, so it is tracked as post-like
                // and reports task 4. An unlike is tracked as post-cllike instead.
                if (likeState == 0) {
                    TrackEvents.trackShortContentAction(
                        PageConfig(activity.getCurrentPage(), activity.getSourceLocationPage()),
                        "post-like",
                        activity.shortContentDetail
                    )
                    activity.taskFinish(4) { CommonActivityCallback(activity, 26)(it) }
                } else {
                    TrackEvents.trackShortContentAction(
                        PageConfig(activity.getCurrentPage(), activity.getSourceLocationPage()),
                        "post-cllike",
                        activity.shortContentDetail
                    )
                }
                // Posts the aid with the new flag and count so that subscribers can update the
                // same post.
                EventBus.getDefault().post(
                    UpdateLikeStatusModel(activity.aid, model.data!!.like, model.data!!.like_cnt)
                )
            }
            else -> { // Video Detail Page (VideoDetailActivity)
                val data = view as ShortContentDetailModel.Data
                val activity = item as VideoDetailActivity

                // Here the count changes before the flag, but the result matches the post branch:
                // an unliked video with 4 likes becomes liked with 5.
                data.like_cnt += if (likeState == 0) 1 else -1
                data.like = (likeState xor 1) != 0
                if (likeState == 0) {
                    TrackEvents.trackShortContentAction(
                        PageConfig(activity.getCurrentPage(), activity.getSourceLocationPage()),
                        "post-like",
                        activity.detailModel
                    )
                    activity.taskFinish(4, VideoDetailCallback(activity, 1))
                } else {
                    TrackEvents.trackShortContentAction(
                        PageConfig(activity.getCurrentPage(), activity.getSourceLocationPage()),
                        "post-cllike",
                        activity.detailModel
                    )
                }
                // Binds from the activity's detailModel, not from data; detailModel!! throws if it
                // is null.
                activity.bindLikeState(activity.detailModel!!)
                EventBus.getDefault().post(UpdateLikeStatusModel(data.aid, data.like, data.like_cnt))
            }
        }
    }
}
