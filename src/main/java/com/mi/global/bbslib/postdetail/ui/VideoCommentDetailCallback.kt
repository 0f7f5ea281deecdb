/*
 * Handles async results for the video comment detail screen. The kind, fixed when the callback is
 * built, decides how the untyped argument is cast and handled: comment pages, image uploads,
 * report reasons, comment post results, growth coins, retry tokens and guarded follow-up actions.
 * It writes straight into the activity's comment adapter and into the detail and comment view
 * models. Comment posting chains through other instances of this class: a successful post
 * schedules kind 4 for coins, and a failed one hands kind 5 to the error view for a token retry.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.extentions.onReportPost
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.ReportResultModel
import com.mi.global.bbslib.commonbiz.utils.MediaUploadUtils
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.CommentListAdapter
import com.mi.global.bbs.homepage.HomepageHelpers
import app.talvozo.TrackEvents
import models.PageConfig
import org.json.JSONArray
import org.json.JSONObject

class VideoCommentDetailCallback(
    private val activity: VideoCommentDetailActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(m: Any?) {
        when (kind) {
            0 -> {
                val models = m as CommentListModel?
                if (activity.detailViewModel.afterCursor.isNullOrEmpty()) {
                    val data = models?.data?.list
                    with(activity.commentAdapter) {
                        this.data.clear()
                        if (!data.isNullOrEmpty()) {
                            CommentListAdapter.updateItemTypes(data)
                            this.data.addAll(data)
                        }
                        notifyDataSetChanged()
                    }
                } else {
                    // Later pages are appended only while the load-more module is loading;
                    // otherwise the list is dropped, but paging is still updated below.
                    if (activity.commentAdapter.loadMoreModule.isLoading) {
                        activity.commentAdapter.loadMoreModule.loadMoreComplete()
                        val data = models?.data?.list
                        with(activity.commentAdapter) {
                            if (!data.isNullOrEmpty()) {
                                // New rows start at the old item count; for example, 20 existing
                                // rows plus 10 new ones gives notifyItemRangeInserted(20, 10).
                                val start = itemCount
                                CommentListAdapter.updateItemTypes(data)
                                this.data.addAll(data)
                                notifyItemRangeInserted(start, data.size)
                            }
                        }
                    }
                }
                // Paging is updated for every result, first page or later. Load-more then stays
                // enabled only while the view model reports more pages.
                with(activity.detailViewModel) {
                    updatePaging(models!!)
                }
                activity.commentAdapter.loadMoreModule.isEnableLoadMore =
                    activity.detailViewModel.hasMore
            }
            1 -> {
                val uploadModel = m as ImagesUploadModel?
                if (uploadModel != null) {
                    // Success needs code 0 and a non-empty image list. Any other response shows
                    // the upload error toast, and a null model does nothing.
                    if (uploadModel.code == 0 && !uploadModel.data?.image_list.isNullOrEmpty()) {
                        val images = uploadModel.data?.image_list
                        if (!images.isNullOrEmpty()) {
                            val imagesArray = JSONArray()
                            // Each image becomes an object with image_url, width 0 and height 0 in
                            // the array sent with the comment.
                            images.forEach { image ->
                                imagesArray.put(
                                    JSONObject().put("image_url", image.url).put("width", 0).put("height", 0)
                                )
                            }
                            // The images are merged into the activity's extra JSON and the whole
                            // object is posted as the comment. Without extra JSON nothing is
                            // posted, though the success toast still shows.
                            activity.extraJson?.apply {
                                put("images", imagesArray)
                                activity.detailViewModel.postComment(this.toString())
                            }
                        }
                        activity.toast(StringResourceIds.str_upload_success)
                    } else {
                        MediaUploadUtils.toastImageUploadError(activity, uploadModel)
                    }
                }
            }
            2 -> {
                val reason = m as ContentReasonData?
                with(activity) {
                    // Reporting happens only when a comment item is selected, and it goes through
                    // mustLogin before onReportPost runs with the chosen reason.
                    commentViewModel.commentItem?.let { model ->
                        mustLogin { activity.onReportPost(model, reason) }
                    }
                }
            }
            3 -> {
                val model = m as BasicModel
                // The loading dialog is hidden on both success and failure.
                activity.hideLoadingDialog()
                if (model.code == 0) {
                    // Clearing the draft and resetting afterCursor to empty sends loadComments
                    // down kind 0's first-page path, which replaces the list with fresh comments.
                    activity.detailViewModel.content = ""
                    activity.aid?.toLong()?.let { aid ->
                        activity.detailViewModel.afterCursor = ""
                        activity.detailViewModel.loadComments(aid)
                        // The growth-task check runs only when pendingText is null or empty. It is
                        // given a kind 4 callback, which treats its argument as a coin count.
                        if (activity.pendingText.isNullOrEmpty()) {
                            activity.taskFinish(
                                6,
                                VideoCommentDetailCallback(activity, 4)
                            )
                        }
                    }
                    TrackEvents.trackShortContentAction(
                        PageConfig(activity.currentPage, activity.sourceLocationPage),
                        "comment", activity.contentDetail
                    )
                } else {
                    // On failure the content is kept, so the kind 5 callback given to showError
                    // can post it again with a token.
                    activity.viewLazy.value.showError(model.code, model.msg, VideoCommentDetailCallback(activity, 5))
                }
            }
            4 -> {
                val coins = m as Int
                // A coin count of zero or less shows no toast.
                if (coins > 0) {
                    activity.toast(HomepageHelpers.concatWithInt(
                        coins,
                        activity.resources.getString(StringResourceIds.str_growth_finish_text1),
                        activity.resources.getString(StringResourceIds.str_growth_finish_text2)
                    ))
                }
            }
            5 -> {
                val token = m as String
                // Content still holds the JSON of the failed post; the token is added to it and
                // the comment is sent again.
                val json = JSONObject(activity.detailViewModel.content)
                json.put("token", token)
                activity.detailViewModel.postComment(json.toString())
            }
            // Kinds 6 and 7 both run replyGuard and kind 8 runs loadingGuard, each only on code 0
            // with data exactly true.
            6 -> {
                val model = m as BasicModel
                if (model.code == 0 && model.data == true) {
                    activity.commentViewModel.replyGuard.invoke()
                }
            }
            7 -> {
                val model = m as BasicModel
                if (model.code == 0 && model.data == true) {
                    activity.commentViewModel.replyGuard.invoke()
                }
            }
            8 -> {
                val model = m as BasicModel
                if (model.code == 0 && model.data == true) {
                    activity.commentViewModel.loadingGuard.invoke()
                }
            }
            9 -> {
                val model = m as ReportResultModel
                // Report results need only code 0 before submitGuard runs.
                if (model.code == 0) {
                    activity.commentViewModel.submitGuard.invoke()
                }
            }
            else -> {
                // Any other kind is a hide-content result: success runs replyGuard and shows the
                // hidden toast, and any non-zero code shows the failure toast.
                val model = m as BasicModel
                if (model.code == 0) {
                    activity.commentViewModel.replyGuard.invoke()
                    activity.toast(StringResourceIds.str_content_hidden_success)
                } else {
                    activity.toast(StringResourceIds.str_content_hidden_failed)
                }
            }
        }
    }
}
