/*
 * Holds the result handlers for an activity-detail screen, and the case index chosen at
 * construction decides which result an instance handles. The handled results are submit flags, the
 * activity detail, comment pages, comment deletion, image upload, comment posting, comment and
 * post likes, and a verification token. The detail and comment cases fill activity.adapterPost,
 * whose list holds the XfcDetailListItemWrapper header, then an itemType 9 section row, comment
 * rows and a closing row of type 12 or 13. Comment paging is driven by
 * activityViewModel.afterToken, where empty means the first page. Posting goes through
 * commentViewModel.pendingJson, which the upload and token cases submit.
 */
package com.mi.global.bbslib.forum.ui

import forum.adapter.PostDetailAdapter
import android.text.TextUtils
import android.view.View
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.CommentOpData
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.model.XfcActDetailModel
import com.mi.global.bbslib.commonbiz.utils.MediaUploadUtils
import com.mi.global.bbslib.commonbiz.viewmodel.PostDetailViewModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.postdetail.util.CommentsHelper
import com.mi.global.bbslib.commonui.StringResourceIds
import models.PageConfig
import payload.PayloadType
import com.mi.global.bbslib.commonbiz.model.XfcDetailListItemWrapper
import app.talvozo.TrackEvents

class XfcActDetailCallback(
    private val activity: XfcActDetailActivity,
    private val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * The value is cast to the type each case expects, so a value of another type throws
     * ClassCastException; every case returns Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Cases 0 and 1 run the same steps: true shows the loading dialog and false hides
                // it.
                val isSubmitting = value as Boolean
                if (isSubmitting) {
                    activity.showLoadingDialog()
                } else {
                    activity.hideLoadingDialog()
                }
            }
            1 -> {
                val isSubmitting = value as Boolean
                if (isSubmitting) {
                    activity.showLoadingDialog()
                } else {
                    activity.hideLoadingDialog()
                }
            }
            2 -> {
                val data = (value as XfcActDetailModel)
                val dataObj = data.data
                // Only a successful response with a body resets the list; otherwise the existing
                // rows stay, though the views below still update.
                if (data.code == 0 && dataObj != null) {
                    activity.adapterPost.loadMoreModule.isEnableLoadMore = true
                    // A non-blank xfcUuid marks the post, and a null xfcTag counts as false; both
                    // flags go to the content and action providers before the header row is
                    // rebuilt.
                    val isXfcPost = !dataObj.xfcUuid.isNullOrBlank()
                    val isXfcMember = dataObj.xfcTag ?: false
                    activity.adapterPost.contentProvider.isExpanded = isXfcPost
                    activity.adapterPost.contentProvider.isHighlighted = isXfcMember
                    activity.adapterPost.actionProvider.isXfcPost = isXfcPost
                    activity.adapterPost.actionProvider.isXfcMember = isXfcMember
                    // Clearing before adding leaves exactly one header row and drops any comment
                    // rows, which the comment case adds back.
                    activity.adapterPost.data.clear()
                    activity.adapterPost.addData(XfcDetailListItemWrapper(dataObj))
                }
                // Visibility depends only on the body being non-null, so a non-zero code that
                // still carries a body shows the content views over the unchanged list.
                val hasData = data.data != null
                activity.activityBinding.loadingView.visibility = View.GONE
                activity.activityBinding.emptyView.run {
                    emptyImage.setImageResource(DrawableResources.cu_bg_no_threads)
                    emptyHint.setText(StringResourceIds.str_post_not_exist)
                }
                activity.activityBinding.run {
                    if (hasData) {
                        emptyView.visibility = View.GONE
                        itemBinding.root.visibility = View.VISIBLE
                        recyclerView.visibility = View.VISIBLE
                        refreshLayout.isEnabled = true
                    } else {
                        emptyView.visibility = View.VISIBLE
                        itemBinding.root.visibility = View.GONE
                        recyclerView.visibility = View.GONE
                        refreshLayout.isEnabled = false
                    }
                }
                // These flags repeat the xfcUuid and xfcTag checks; the hint asks the user to join
                // only when the post has a uuid, the user is logged in and xfcTag is not true.
                activity.needsRefresh = !data.data?.xfcUuid.isNullOrBlank()
                activity.hasLoaded = data.data?.xfcTag ?: false
                (activity.activityBinding.itemBinding.fourthView as CommonTextView).setHint(
                    if (activity.needsRefresh && activity.isLogin() && !activity.hasLoaded) {
                        activity.getString(StringResourceIds.str_join_to_comment)
                    } else {
                        activity.getString(StringResourceIds.str_on_your_mind)
                    }
                )
            }
            3 -> {
                val data = (value as CommentListModel?)
                val dataObj = data?.data
                // An empty afterToken means a first page, so the whole comment section is rebuilt;
                // a later page is appended only while load-more is loading and is dropped
                // otherwise.
                if (TextUtils.isEmpty(activity.activityViewModel.afterToken)) {
                    // Drop the previous comment section, keeping the activity header
                    activity.adapterPost.data.removeAll { it !is XfcDetailListItemWrapper }
                    // The type 9 section row carries the whole model, and the delete case finds it
                    // to adjust the total.
                    activity.adapterPost.data.add(
                        PostDetailListItemWrapper(
                            itemType = 9,
                            commentListModel = data
                        )
                    )
                    // Each comment gets its row type from PostDetailAdapter; an empty or missing
                    // list gets a single type 13 row instead.
                    if (!dataObj?.list.isNullOrEmpty()) {
                        dataObj?.list?.forEach {
                            val viewType = PostDetailAdapter.getCommentViewType(it)
                            activity.adapterPost.data.add(
                                PostDetailListItemWrapper(
                                    itemType = viewType,
                                    commentListModel = data,
                                    commentListItem = it
                                )
                            )
                        }
                    } else {
                        activity.adapterPost.data.add(
                            PostDetailListItemWrapper(itemType = 13)
                        )
                    }
                    activity.adapterPost.notifyDataSetChanged()
                } else if (activity.adapterPost.loadMoreModule.isLoading) {
                    // Completing the load-more first lets the module accept the next request.
                    activity.adapterPost.loadMoreModule.loadMoreComplete()
                    activity.adapterPost.run {
                        dataObj?.list?.map {
                            val viewType = PostDetailAdapter.getCommentViewType(it)
                            PostDetailListItemWrapper(
                                itemType = viewType,
                                commentListModel = data,
                                commentListItem = it
                            )
                        }?.let { data ->
                            addData(data)
                        }
                    }
                }
                // A missing body or cursor gives an empty string here, which ends paging below.
                val after = data!!.data?.after ?: ""
                activity.activityViewModel.run {
                    // Paging goes on only when the server returns a new, non-empty cursor: with
                    // afterToken "abc", a reply of "abc" or "" stops loading, while "def" is
                    // stored and keeps it going.
                    if (!TextUtils.isEmpty(after) && after != afterToken) {
                        afterToken = after
                        isLoadingComments = true
                    } else {
                        isLoadingComments = false
                    }
                }
                // When paging ends, a type 12 row is appended unless the list already ends with
                // the type 13 empty row, and load-more is switched off.
                if (!activity.activityViewModel.isLoadingComments) {
                    val items = activity.adapterPost.data
                    if (items.size <= 0 || items[items.size - 1].itemType != 13) {
                        items.add(
                            PostDetailListItemWrapper(
                                itemType = 12
                            )
                        )
                    }
                    activity.adapterPost.loadMoreModule.isEnableLoadMore = false
                }
                // Stops the pull-to-refresh spinner whichever branch ran.
                activity.activityBinding.refreshLayout.isRefreshing = false
            }
            4 -> {
                val commentPost = (value as CommentOpData)
                // Only a successful delete that carries a comment id changes the list or sends the
                // tracking event.
                if (commentPost.isSuccess && !commentPost.commentId.isNullOrBlank()) {
                    val commentId = commentPost.commentId
                    val items = activity.adapterPost.data
                    // The row is read before removal so that its reply count is still available.
                    val removed = items.firstOrNull { it.commentListItem?.comment_id == commentId }
                    val index = items.indexOfFirst { it.commentListItem?.comment_id == commentId }
                    if (index >= 0) {
                        activity.adapterPost.removeAt(index)
                        // The comment and all of its replies leave the total count
                        val removedCount = (removed?.commentListItem?.reply_cnt ?: 0) + 1
                        // The first type 9 row holds the section total; a comment with reply_cnt 3
                        // lowers it by 4, say from 10 to 6, and only that row is redrawn.
                        for ((position, item) in activity.adapterPost.data.withIndex()) {
                            if (item.itemType == 9) {
                                val total = item.commentListModel?.data?.total ?: 0
                                item.commentListModel?.data?.total = total - removedCount
                                activity.adapterPost.notifyItemChanged(position)
                                break
                            }
                        }
                    }
                    TrackEvents.trackXfcActivity(
                        PageConfig(activity.currentPage, activity.sourceLocationPage),
                        activity.activityViewModel.commentPage,
                        activity.activityViewModel.topicId,
                        "13"
                    )
                }
            }
            5 -> {
                val data = (value as ImagesUploadModel?)
                val dataObj = data?.data
                // pendingJson is the comment body waiting for image URLs; if it is null, even a
                // successful upload takes the error branch.
                val json = activity.commentViewModel.run { pendingJson }
                if (data?.code == 0 &&
                    !dataObj?.image_list.isNullOrEmpty() &&
                    json != null
                ) {
                    activity.toast(StringResourceIds.str_upload_success)
                    // The uploaded image list is attached and the comment is submitted through
                    // commentViewModel.
                    activity.commentViewModel.postCommentWithImages(json, dataObj?.image_list)
                } else {
                    MediaUploadUtils.toastImageUploadError(activity, data)
                }
            }
            6 -> {
                val data = (value as BasicModel)
                // The dialog is hidden before either outcome is handled.
                activity.hideLoadingDialog()
                if (data.code == 0) {
                    // Clearing pendingJson stops a later token from resubmitting a comment already
                    // posted, and with afterToken empty the next comment page reaching case 3
                    // rebuilds the section.
                    activity.commentViewModel.pendingJson = null
                    activity.activityViewModel.apply {
                        afterToken = ""
                    }.refreshComments()
                    TrackEvents.trackXfcActivity(
                        PageConfig(activity.currentPage, activity.sourceLocationPage),
                        activity.activityViewModel.commentPage,
                        activity.activityViewModel.topicId,
                        "12"
                    )
                } else {
                    // A received token resubmits the pending comment
                    (activity.pageLoader.value as CommentsHelper).showError(data.code, data.msg) { XfcActDetailCallback(activity, 10)(it) }
                }
            }
            7 -> {
                val data = (value as BasicModel)
                // Success needs both code 0 and data exactly true; selectedComment is cleared
                // afterwards in every outcome.
                if (data.code == 0 && data.data == true) {
                    val item = activity.activityViewModel.selectedComment
                    if (item != null) {
                        val supportStatus = item.support_status
                        item.support_status = !supportStatus
                        // The count moves the same way the flag flips: an unliked comment with 4
                        // likes becomes liked with 5, and a liked one with 4 drops to 3.
                        item.support_cnt = item.support_cnt + if (supportStatus) -1 else 1
                        val index = activity.adapterPost.data.indexOfFirst {
                            it.commentListItem?.comment_id == item.comment_id
                        }
                        if (index >= 0) {
                            activity.adapterPost.notifyItemChanged(index)
                        }
                    }
                }
                activity.activityViewModel.selectedComment = null
            }
            8 -> {
                val data = (value as BasicModel)
                if (data.code == 0) {
                    // The selected row is refreshed with a LIKE payload rather than a full rebind,
                    // and likeChanged is set on the activity after any successful toggle.
                    activity.adapterPost.notifyPayloadChanged(
                        activity.activityViewModel.selectedPost,
                        PayloadType.LIKE
                    )
                    activity.likeChanged = true
                    if (activity.activityViewModel.selectedPost is XfcDetailListItemWrapper) {
                        val post =
                            activity.activityViewModel.selectedPost as XfcDetailListItemWrapper
                        // The event code depends on isLiked as read after success: false sends 17
                        // and true sends 18.
                        val isLiked = post.data?.isLiked ?: false
                        TrackEvents.trackXfcActivity(
                            PageConfig(activity.currentPage, activity.sourceLocationPage),
                            activity.activityViewModel.commentPage,
                            activity.activityViewModel.topicId,
                            if (!isLiked) "17" else "18"
                        )
                    }
                } else {
                    activity.toast(data.msg)
                }
            }
            9 -> {
                val data = (value as BasicModel)
                if (data.code == 0) {
                    // Mirrors the like case, using the WANT_GO payload and isWantGo, and sends 19
                    // or 20.
                    activity.adapterPost.notifyPayloadChanged(
                        activity.activityViewModel.selectedPost,
                        PayloadType.WANT_GO
                    )
                    activity.likeChanged = true
                    if (activity.activityViewModel.selectedPost is XfcDetailListItemWrapper) {
                        val post =
                            activity.activityViewModel.selectedPost as XfcDetailListItemWrapper
                        val isLiked = post.data?.isWantGo ?: false
                        TrackEvents.trackXfcActivity(
                            PageConfig(activity.currentPage, activity.sourceLocationPage),
                            activity.activityViewModel.commentPage,
                            activity.activityViewModel.topicId,
                            if (!isLiked) "19" else "20"
                        )
                    }
                } else {
                    activity.toast(data.msg)
                }
            }
            else -> {
                // The token is added to the pending comment body and the comment is posted again
                // without images; with no pending body nothing is sent.
                val token = value as String
                val json = activity.commentViewModel.run { pendingJson }
                json?.let {
                    json.put("token", token)
                    activity.commentViewModel.postCommentWithImages(json, null)
                }
            }
        }
        return Unit
    }
}
