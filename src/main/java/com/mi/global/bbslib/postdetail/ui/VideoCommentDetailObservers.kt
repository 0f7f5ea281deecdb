package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.CommentListAdapter
import androidx.lifecycle.lifecycleScope
import com.mi.global.bbslib.commonbiz.utils.ImageUploadTask
import kotlinx.coroutines.launch
import org.json.JSONObject

/*
 * The video comment screen's result observers (registered in VideoCommentDetailActivity.onCreate),
 * each updating the comment list and reply editor the screen has for that result.
 */

/** The post and its first comment page loaded (ShortContentDetailViewModel.refresh). */
fun VideoCommentDetailActivity.onDetailLoaded(result: Any?) {
    val detail = result as? ShortContentDetailModel
    if (detail?.data != null) {
        contentDetail = detail
        bindDetailData(detail)
        commentAdapter.shortContentDetailModel = detail
    }
    val page = detailViewModel.commentList ?: return
    showCommentPage(page, true)
}

/** A later comment page (loadMore posts the pages to deleteResult); an emptied cursor reloads from the first page. */
fun VideoCommentDetailActivity.onCommentsPage(result: Any?) {
    val page = result as? CommentListModel ?: return
    showCommentPage(page, detailViewModel.afterCursor.isEmpty())
}

private fun VideoCommentDetailActivity.showCommentPage(page: CommentListModel, firstPage: Boolean) {
    val loadMore = commentAdapter.loadMoreModule
    if (page.code != 0) {
        loadMore.loadMoreFail()
        toastMsg(page.msg)
        return
    }
    val items = page.data?.list.orEmpty().filterNotNull()
    CommentListAdapter.updateItemTypes(items)
    if (firstPage) commentAdapter.setList(items) else commentAdapter.addData(items)
    detailViewModel.updatePaging(page)
    if (detailViewModel.hasMore) loadMore.loadMoreComplete() else loadMore.loadMoreEnd()
}

/** The comment list loads again from the first page. */
fun VideoCommentDetailActivity.reloadComments() {
    detailViewModel.afterCursor = ""
    detailViewModel.loadMore()
}

/** The reply editor sent a reply: with images they are uploaded first and the reply waits in extraJson. */
fun VideoCommentDetailActivity.onReplyComposed(json: JSONObject, images: List<ImageModel>) {
    json.put("aid", aid ?: 0L)
    pendingText = json.optString("text")
    showLoadingDialog()
    if (images.isNotEmpty()) {
        extraJson = json
        // Copies in the reply cache (cleared when the screen closes) are what gets uploaded.
        lifecycleScope.launch { ImageUploadTask(images, replyViewModel, ArrayList(), System.currentTimeMillis(), applicationContext) }
    } else {
        commentViewModel.postCommentWithImages(json, null)
    }
}

/** The reply's images are uploaded: the parked reply goes out with them. */
fun VideoCommentDetailActivity.onImagesUploaded(model: ImagesUploadModel?) {
    val json = extraJson ?: return
    extraJson = null
    if (model == null || model.code != 0) {
        hideLoadingDialog()
        toast(StringResourceIds.str_upload_pic_fail)
        return
    }
    commentViewModel.postCommentWithImages(json, model.data?.image_list)
}

/** A comment or reply was posted: the editor closes and the list shows it. */
fun VideoCommentDetailActivity.onCommentPosted(result: Any?) {
    hideLoadingDialog()
    val model = result as? BasicModel ?: return
    if (model.code != 0) {
        toastMsg(model.msg)
        return
    }
    mediaView.dismiss()
    reloadComments()
    toast(StringResourceIds.str_success)
}

/** A comment result that changes the list (reply, report, delete, a manager's action): the list loads again. */
fun VideoCommentDetailActivity.onCommentChanged(result: Any?) {
    hideLoadingDialog()
    val model = result as? BasicModel ?: return
    if (model.code == 0) reloadComments() else toastMsg(model.msg)
}

/** A like that failed says why; the row already shows the like the user gave. */
fun VideoCommentDetailActivity.onCommentLiked(result: Any?) {
    (result as? BasicModel)?.takeIf { it.code != 0 }?.let { toastMsg(it.msg) }
}
