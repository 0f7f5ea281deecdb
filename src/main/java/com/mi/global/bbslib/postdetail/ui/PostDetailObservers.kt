package com.mi.global.bbslib.postdetail.ui

import androidx.activity.result.ActivityResultLauncher
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.ReportResultModel
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.extentions.showAdminDeleteCommentDialog
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.provider.PostDetailItemProvider
import com.mi.global.bbslib.postdetail.view.ReplyPostDialog

/*
 * The post detail screen's result observers, each updating the views/adapter the screen has for
 * that result (registered in PostDetailActivity.onCreate).
 */

/** The reply's images are uploaded: the parked reply goes out with them, and the feed post too when sharing. */
fun PostDetailActivity.onImagesUploaded(result: Any?) {
    val model = result as ImagesUploadModel? ?: return
    val json = requestJson
    if (model.code != 0 || json == null) {
        hideLoadingDialog()
        toast(model.msg)
        return
    }
    val images = model.data?.image_list
    getCommentPostViewModel().postCommentWithImages(json, images)
    if (isPublishing) {
        submitPostContent(json.optString("text").trim(), PostDetailActivity.stripTimestamp(postUrl), images)
    }
    requestJson = null
}

/** The post loaded: kept for the share/event parts, thumb bar set (a tap thumbs the post up or down), the detail rows built. */
fun PostDetailActivity.onDetailLoaded(result: Any?) {
    getBinding().refreshLayout.isRefreshing = false
    hideLoadingDialog()
    val model = result as ShortContentDetailModel? ?: return
    val data = model.data
    if (model.code != 0 || data == null) {
        toast(model.msg)
        return
    }
    shortContentDetail = model
    isLoaded = true
    isThumbed = data.like
    updateThumbView(data.like_cnt, data.like)
    getBinding().replyBar.thirdView.setOnClickListener(PostDetailClickListener2(this, model, 0))
    // The title bar's share button opens the post's share sheet (ActionClickListener kind 4).
    data.share_info?.let { getBinding().titleBar.setRightButton3WithIcon(DrawableResources.pd_share_icon, ActionClickListener(4, this, it)) }
    // A help post offers a moderator the proposal entry (ProposalCreateAction's chooser, then the proposal centre).
    if (data.auth?.can_create_proposal == true) {
        getBinding().titleBar.setRightButton2(com.mi.global.bbslib.commonui.DrawableResources.proposal_create_achor_ic) { ProposalCreateAction(this, data, 0)() }
    }
    getPostAdapter().commentCount = data.comment_cnt
    getPostAdapter().setDetailData(model, null, null, postUrl, null, null)
    // setDetailData rebuilds the rows in place: the list hears of it (a reload, e.g. after sign-in, broke scrolling).
    getPostAdapter().notifyDataSetChanged()
    // The stamp follows the list again once the post is shown (the refresh takes the listener off).
    getBinding().recyclerView.removeOnScrollListener(scrollListener)
    getBinding().recyclerView.addOnScrollListener(scrollListener)
}

/** A page of comments: the first replaces the comment rows, later ones are added; paging ends with the view model. */
fun PostDetailActivity.onCommentsLoaded(result: Any?) {
    val model = result as CommentListModel? ?: return
    val loadMore = getPostAdapter().loadMoreModule
    if (model.code != 0) {
        loadMore.loadMoreFail()
        return
    }
    getPostAdapter().setComments(model, !getViewModel().isFirstPage)
    if (getViewModel().isLoadEnd) loadMore.loadMoreEnd() else loadMore.loadMoreComplete()
}

/** The post's thumb went through: the flag flips and the count moves by one. */
fun PostDetailActivity.onPostThumbed(result: Any?) {
    hideLoadingDialog()
    val model = result as BasicModel? ?: return
    if (model.code != 0) {
        toast(model.msg)
        return
    }
    isThumbed = !isThumbed
    val data = shortContentDetail?.data
    val count = ((data?.like_cnt ?: 0) + if (isThumbed) 1 else -1).coerceAtLeast(0)
    data?.like = isThumbed
    data?.like_cnt = count
    updateThumbView(count, isThumbed)
}

/** A follow of the post's author went through: the list screens hear of it, the rows redraw. */
fun PostDetailActivity.onAuthorFollowed(result: Any?) {
    if ((result as BasicModel?)?.code == 0) {
        onFollowUserStatusChanged()
        getPostAdapter().notifyDataSetChanged()
    } else if (result != null) {
        toast(result.msg)
    }
}

/** The post was deleted: the screen closes. */
fun PostDetailActivity.onPostDeleted(result: Any?) {
    hideLoadingDialog()
    if ((result as BasicModel?)?.code == 0) onThreadDeleted() else if (result != null) toast(result.msg)
}

/** The post was hidden for the viewer (the more menu's Hide): the lists drop it, with a toast. */
fun PostDetailActivity.onPostHidden(result: Any?) {
    val hidden = (result as BasicModel?)?.code == 0
    if (hidden) feed.FeedEvents.getInstance().postFeedPosition(-1, aid)
    toast(if (hidden) StringResourceIds.str_content_hidden_success else StringResourceIds.str_content_hidden_failed)
}

/** A comment operation (delete, report, like) came back: on success the comment's own callback runs. */
fun PostDetailActivity.onCommentResult(result: Any?, onSuccess: (() -> Any?)?) {
    hideLoadingDialog()
    val code = (result as? BasicModel)?.code ?: (result as? ReportResultModel)?.code ?: return
    if (code == 0) onSuccess?.invoke() else toast((result as? BasicModel)?.msg ?: (result as ReportResultModel).msg)
}

/** A reply was posted: the reply box closes and the comments load again from the start. */
fun PostDetailActivity.onReplyPosted(result: Any?) {
    hideLoadingDialog()
    val model = result as? BasicModel ?: return
    if (model.code != 0) {
        toast(model.msg)
        return
    }
    (replyPostDialogLazy.value as ReplyPostDialog).dismiss()
    getViewModel().commentCursor = ""
    getViewModel().isFirstPage = true
    getViewModel().loadComments()
}

/** The shared-to-feed post was published. */
fun PostDetailActivity.onFeedPostPublished(result: Any?) {
    isPublishing = false
    (result as? BasicModel)?.takeIf { it.code != 0 }?.let { toast(it.msg) }
}

/** A result that changes the post (event sign-up, block, pin, stamp): the post loads again. */
fun PostDetailActivity.onPostChanged(result: Any?) {
    hideLoadingDialog()
    val model = result as? BasicModel
    if (model == null || model.code == 0) onRefresh() else toast(model.msg)
}

/** The event button: a joined user leaves the event, anyone else goes to the sign-up screen. */
fun PostDetailActivity.onEventButton(isJoined: Boolean) {
    if (isJoined) {
        getEventViewModel().cancelEvent(aid)
    } else {
        @Suppress("UNCHECKED_CAST")
        (eventSignLauncher as ActivityResultLauncher<Long>).launch(aid)
    }
}

/** The posts below the post, page by page as load-more asks for them after the comments. */
suspend fun PostDetailActivity.collectFeed() {
    getViewModel().feedResult.collect {
        val loadMore = getPostAdapter().loadMoreModule
        if (it.code == 0) getPostAdapter().appendFeed(it, true)
        if (getViewModel().isFeedEnd) loadMore.loadMoreEnd() else loadMore.loadMoreComplete()
    }
}

/**
 * Deletes a comment: the author confirms, a manager picks a reason, anyone else allowed to delete
 * (the post's author) deletes at once; the result comes back in the comment delete result.
 */
fun PostDetailActivity.onCommentDelete(item: CommentListModel.Data.CommentItem, canManage: Boolean) {
    showAdminDeleteCommentDialog(
        supportFragmentManager,
        canManage,
        !PostDetailItemProvider.isOtherUser(item.comment_user_id),
        { _, reason ->
            showLoadingDialog()
            getCommentPostViewModel().reportContent(item.aid, item.comment_id, reason)
        },
        {
            showLoadingDialog()
            getCommentPostViewModel().reportContent(item.aid, item.comment_id, null)
        }
    )
}

/* The comment menu's actions on the comment it was opened on (CommentMenuPopup's delete, report, edit, hide). */
val PostDetailActivity.onCommentMenuDelete: (Boolean, Boolean) -> Unit
    get() = { _, canManage -> getCommentPostViewModel().commentItem?.let { mustLogin { onCommentDelete(it, canManage) } } }
val PostDetailActivity.onCommentMenuReport: () -> Unit
    get() = { reportCommentAction() }
/** The post detail edits no comments from the menu. */
val PostDetailActivity.onCommentMenuEdit: ((String) -> Unit)?
    get() = null
val PostDetailActivity.onCommentMenuHide: (() -> Unit)?
    get() = { getCommentPostViewModel().commentItem?.let { mustLogin { getCommentPostViewModel().requestCommentOp(it.comment_id) } } }
