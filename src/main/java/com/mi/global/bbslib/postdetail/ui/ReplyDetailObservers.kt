package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.ReplyDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.model.ReplyDetailModel

/*
 * The reply screen's result observers (registered in ReplyDetailActivity.onCreate), each updating
 * the reply list and input the screen has for that result.
 */

/** A page of replies: the first replaces the reply rows under the comment, later ones are added; the end row closes the list. */
fun ReplyDetailActivity.handleReplyDataEvent(model: ReplyDetailModel?) {
    hideLoadingDialog()
    val loadMore = replyAdapter.loadMoreModule
    if (model == null || model.code != 0) {
        loadMore.loadMoreFail()
        model?.let { toastMsg(it.msg) }
        return
    }
    val rows = model.data?.list.orEmpty().filterNotNull().map { ReplyDetailListItemWrapper(2, null, it) }
    if (replyViewModel.cursor.isEmpty()) {
        replyAdapter.setList(replyAdapter.data.filter { it.itemType != 2 && it.itemType != 3 } + rows)
    } else {
        replyAdapter.addData(rows)
    }
    // The same cursor coming back twice ends paging, so one page is not loaded over and over.
    val after = model.data?.after
    replyViewModel.hasMore = rows.isNotEmpty() && !after.isNullOrEmpty() && after != replyViewModel.cursor
    if (replyViewModel.hasMore) replyViewModel.cursor = after.orEmpty()
    loadMore.isEnableLoadMore = replyViewModel.hasMore
    if (replyViewModel.hasMore) {
        loadMore.loadMoreComplete()
    } else {
        loadMore.loadMoreEnd(true)
        if (replyAdapter.data.none { it.itemType == 3 }) replyAdapter.addData(ReplyDetailListItemWrapper(3))
    }
}

/** The replies load again from the first page (after a block or a new reply). */
fun ReplyDetailActivity.reloadReplies() {
    replyViewModel.cursor = ""
    replyViewModel.hasMore = true
    replyViewModel.loadReplies(aid ?: 0, commentId)
}

/** A user was blocked: their replies go from the list. */
fun ReplyDetailActivity.handleUserBlockEvent(model: BasicModel?) {
    hideLoadingDialog()
    if (model == null) return
    if (model.code == 0) reloadReplies() else toastMsg(model.msg)
}

/** A reply went through the comment request: the list shows it. */
fun ReplyDetailActivity.handleReplyPostEvent(result: Any?) {
    hideLoadingDialog()
    posting = false
    val model = result as? BasicModel ?: return
    if (model.code == 0) reloadReplies() else toastMsg(model.msg)
}

/** A reply the menu deleted: its row goes and the count drops; the menu's own callback runs. */
fun ReplyDetailActivity.handleDeleteReplyEvent(result: Any?) {
    val reply = postDetailViewModel.replyItem ?: return
    hideLoadingDialog()
    val model = result as? BasicModel ?: return
    if (model.code != 0) {
        toastMsg(model.msg)
        return
    }
    removeReplyRow(reply.comment_id)
    postDetailViewModel.deleteCallback?.invoke()
}

/** The comment itself was deleted: there is nothing left to show. */
fun ReplyDetailActivity.handleDeleteCommentEvent(result: Any?) {
    if (postDetailViewModel.commentItem == null || postDetailViewModel.replyItem != null) return
    hideLoadingDialog()
    val model = result as? BasicModel ?: return
    if (model.code == 0) finish() else toastMsg(model.msg)
}

/** A like that failed says why; the row already shows the like the user gave. */
fun ReplyDetailActivity.handleThumbReplyEvent(result: Any?) {
    (result as? BasicModel)?.takeIf { it.code != 0 }?.let { toastMsg(it.msg) }
}

/** A manager took a reply (or the comment) offline: the reply's row goes, or the screen closes for the comment. */
fun ReplyDetailActivity.handleDislikeReplyEvent(model: BasicModel?) {
    hideLoadingDialog()
    if (model == null) return
    if (model.code != 0) {
        toastMsg(model.msg)
        return
    }
    val reply = postDetailViewModel.replyItem
    if (reply != null) removeReplyRow(reply.comment_id) else if (postDetailViewModel.commentItem != null) finish()
}

/** The reply's images are uploaded: the parked reply goes out with them (ReplyDetailResponseHandler kind 8). */
fun ReplyDetailActivity.handleImageUploadEvent(model: ImagesUploadModel?) = ReplyDetailResponseHandler(this, 8)(model)

/** The reply shared to the feed was posted: ReplyDetailResponseHandler kind 9 says so, or why not. */
fun ReplyDetailActivity.handleSaveRenovationEvent(result: Any?) = ReplyDetailResponseHandler(this, 9)(result)

private fun ReplyDetailActivity.removeReplyRow(commentId: String) {
    val index = replyAdapter.data.indexOfFirst { it.itemType == 2 && it.replyData?.comment_id == commentId }
    if (index < 0) return
    replyAdapter.removeAt(index)
    if (replyAdapter.totalCount > 0) replyAdapter.totalCount--
    replyAdapter.notifyDataSetChanged()
}
