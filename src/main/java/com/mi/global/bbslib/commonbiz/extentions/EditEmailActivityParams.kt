/*
 * Extension functions that wire comment, reply, post-detail, publish and list screens to their
 * reply dialogs, comment view models and analytics. Most onInputPub variants share one pattern:
 * show a toast and stop when the screen is comment-only and not a comment event, bind the dialog
 * to the screen's input and image caches with a callback, then open the reply with target id,
 * prefilled text, a type value and the username. Delete helpers drop an adapter row before logging
 * a delete event, and report and image-verify helpers forward ids or a CSRF token to the comment
 * view model. postTrackSubmitResult maps a publish result to click or edit events, and the last
 * helpers just forward to a shop request or build tracker reporters.
 */
package com.mi.global.bbslib.commonbiz.extentions

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import android.widget.TextView
import com.mi.global.bbslib.commonui.CommonTextView
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import analytics.EventParams
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.PostShortContentResultModel
import com.mi.global.bbslib.commonbiz.model.PostTrackModel
import com.mi.global.bbslib.commonbiz.model.ReplyDetailModel
import com.mi.global.bbslib.commonbiz.model.TopicDetailInfoModel
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.forum.ui.XfcActDetailActivity
import com.mi.global.bbslib.headlines.ui.HelpChildFragment
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.bbslib.postdetail.adapter.ReplyDetailAdapter
import com.mi.global.bbslib.postdetail.ui.AbsCommentsActivity
import com.mi.global.bbslib.postdetail.ui.AbsCommentsCacheCallback
import com.mi.global.bbslib.postdetail.ui.AbsCommentsPublishCallback
import com.mi.global.bbslib.postdetail.ui.PostDetailActionHandler
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.postdetail.ui.PublishActivity
import com.mi.global.bbslib.postdetail.ui.ReplyDetailActivity
import com.mi.global.bbslib.postdetail.ui.ReplyDetailCallback
import com.mi.global.bbslib.postdetail.ui.TopicDetailActivity
import com.mi.global.bbslib.postdetail.ui.VideoCommentDetailActivity
import com.mi.global.bbslib.postdetail.ui.VideoCommentDetailHandler
import com.mi.global.bbslib.postdetail.util.TopicHistory
import com.mi.global.shop.app.ShopApp

import kotlinx.coroutines.launch

import okhttp3.RequestBody
import org.json.JSONObject

import pagetrack.ActivityPageTracker
import pagetrack.ActivityTrackReporter
import pagetrack.FragmentPageTracker
import pagetrack.FragmentTrackReporter
import shopapi.ShopRequestCallback
import models.PageConfig
import app.talvozo.TrackEvents

/**
 * The save runs in the activity's lifecycle scope, so this returns at once without waiting and the
 * work is cancelled if the activity is destroyed.
 */
fun AppCompatActivity.saveImageFromCacheToDownLoadWithTip(url: String, fileName: String) {
    lifecycleScope.launch {
        saveImageFromCacheToDownLoad(url, fileName)
    }
}

/**
 * The callback is noinline because it is handed on to the view model as a value rather than
 * invoked inside the inlined body.
 */
inline fun CommonBaseActivity.webLoadJs(voteOptionData: String, noinline callback: (String) -> String) {
    // ignored when no vote option is given
    commonViewModel.webLoadJs(voteOptionData, callback)
}

fun XfcActDetailActivity.onInputPub(comment: String, replyToUsername: String) {
    // `and` is the non-short-circuit boolean operator, so both flags are read; publishing is
    // refused only when isCommentOnly is true and isCommentEvent is false.
    if(isCommentOnly and !isCommentEvent) {
        toast(StringResourceIds.str_only_members_can_comment)
        return
    }

    // The lambda restores a saved draft into the screen: its text becomes the view model's
    // afterCursor and the hint of the fourth view, and its images replace the view model's items.
    replyPostDialog.bindCache(viewModel.inputCache, viewModel.imageCache) { draft, images ->
        val obj = draft as JSONObject
        @Suppress("UNCHECKED_CAST")
        val imageItems = images as List<Nothing>
        val text = obj.getString("text").trim()
        val activityViewModel = this.activityViewModel
        activityViewModel.afterCursor = text
        val items = activityViewModel.items
        // Clearing before addAll replaces the list instead of appending, so rebinding the same
        // draft does not duplicate images.
        items.clear()
        items.addAll(imageItems)
        val tv: TextView = activityBinding.itemBinding.fourthView as CommonTextView
        var hintText = text
        // Text is trimmed first, so a draft of only spaces counts as empty and the hint falls back
        // to the str_on_your_mind prompt.
        if (text.isEmpty()) {
            hintText = resources.getString(StringResourceIds.str_on_your_mind)
        }
        tv.hint = hintText
        Unit
    }
    // -1 is passed as the type argument where other screens pass tidType.
    replyPostDialog.showReply(replyTargetId, comment, -1, replyToUsername)
}

fun HelpChildFragment.onInputPub(comment: String, replyToUsername: String) {
    // Unlike the activity variants there is no comment-only check; the reply dialog opens directly
    // with the fragment's tidType.
    this@onInputPub.replyPostDialog.showReply(
        replyTargetId,
        comment,
        tidType,
        replyToUsername
    )
}

fun ReplyDetailAdapter.delComment(helper: BaseViewHolder, mData: CommentListModel.Data.CommentItem) {
    // The row leaves the backing list before notifyItemRemoved, so the adapter's item count
    // already matches when the RecyclerView is told about the removal.
    data.removeAt(helper.layoutPosition)
    notifyItemRemoved(helper.layoutPosition)
    // mData is the removed item passed in by the caller, so its aid and user id stay available for
    // the delete event after the row is gone.
    TrackEvents.trackCommentDelete(
        PageConfig(activity.curPage, activity.sourcePage),
        mData.aid,
        mData.comment_user_id,
        shortContent,
    )
}

/**
 * Same flow as delComment, for items of the reply-detail model.
 */
fun ReplyDetailAdapter.delReply(helper: BaseViewHolder, mData: ReplyDetailModel.Data.CommentItem) {
    data.removeAt(helper.layoutPosition)
    notifyItemRemoved(helper.layoutPosition)
    TrackEvents.trackCommentDelete(
        PageConfig(activity.curPage, activity.sourcePage),
        mData.aid,
        mData.comment_user_id,
        shortContent,
    )
}

fun AbsCommentsActivity.onInputPub(comment: String, replyToUsername: String) {
    // No comment-only check here; the activity and the same argument 0 go to both the cache
    // callback and the publish callback.
    replyPostDialog.bindCache(
        inputCache,
        imageCache,
        AbsCommentsCacheCallback(this, 0)
    )
    replyPostDialog.showReplyWithCallback(
        comment,
        -1,
        replyToUsername,
        AbsCommentsPublishCallback(this, 0)
    )
}

fun PostDetailActivity.onInputPub(comment: String, replyToUsername: String) {
    if(isCommentOnly and !isCommentEvent) {
        toast(StringResourceIds.str_only_members_can_comment)
        return
    }
    // The comment is kept on the activity in tipMessage before the dialog is bound and opened.
    tipMessage = comment
    replyPostDialog.bindCache(
        inputCache,
        imageCache,
        PostDetailActionHandler(this, 2),
    )
    replyPostDialog.showReply(
        replyTargetId,
        comment,
        tidType,
        replyToUsername
    )
}

inline fun PostDetailActivity.onReportPost(data: CommentListModel.Data.CommentItem, bean: ContentReasonData?) {
    commentViewModel.reportContent(data.aid, data.comment_id, bean)
}

/**
 * verifyCallback is assigned before verifyImage starts, so it is already in place when
 * verification completes; the CSRF token is read from UserCache at call time.
 */
inline fun PostDetailActivity.setImgVerify(noinline callback: () -> Unit, body: RequestBody) {
    commentViewModel.verifyCallback = callback
    commentViewModel.verifyImage(UserCache.getCsrfToken(), body)
}

/**
 * Success means a non-null result with code 0; a null result or any other code takes the failure
 * branch, which mirrors the success events with fail labels.
 */
fun PublishActivity.postTrackSubmitResult(result: PostShortContentResultModel?, topicList: List<*>) {
    val trackUtil = postTrackUtil
    val isEdit = isEdit
    val isEditDraft = isEditDraft
    val postType = trackPostType()
    // aid comes from the server result when present, else from the edit info; for example a null
    // result while editing post 42 still tracks aid 42.
    val aid = result?.data?.aid ?: trackUtil.editInfo.aid
    val postTrackModel: PostTrackModel = trackUtil.buildTrackModel(aid, postType, topicList)
    val sourcePage = trackUtil.pageType
    val sourceLocation = trackUtil.sourceLocation
    val pageName = trackUtil.openPage
    if (result != null && result.code == 0) {
        // The first-submit event fires only for new posts and only when a source page type is
        // known; a blank pageType skips it.
        if (!isEdit && sourcePage.isNotBlank()) {
            val params = EventParams("page_type", sourcePage, "source_location", sourceLocation)
            params.put("", "open_page")
            params.put("submit", "module_name")
            params.put("first-submit_success", "button_name")
            AnalyticsTracker.addTipParams(params, "1222.7.1.0.28211")
            AnalyticsTracker.addPostTrackParams(params, postTrackModel)
            AnalyticsTracker.trackEvent("click", params.build())
        }
        // When editing a published post with a positive aid, this and the next block both fire: an
        // author edit event with the open page name and a modify event with an empty page name.
        if (isEdit && !isEditDraft && aid > 0) { // 作者编辑
            TrackEvents.trackEditPost(PageConfig(sourcePage, sourceLocation, pageName), "edit_author_success", postTrackModel)
        }
        if (isEdit && !isEditDraft && aid > 0) { // 编辑
            TrackEvents.trackModifyPost(PageConfig(sourcePage, sourceLocation, ""), "edit_success", postTrackModel)
        }
        // Draft edits share the same aid > 0 guard, so an aid of 0 from both sources suppresses
        // every edit event.
        if (isEdit && isEditDraft && aid > 0) { //草稿箱编辑
            val params = EventParams("page_type", sourcePage, "source_location", sourceLocation)
            params.put(pageName, "open_page")
            params.put("submit", "module_name")
            params.put("draft-submit_success", "button_name")
            AnalyticsTracker.addTipParams(params, "1222.39.1.0.28215")
            AnalyticsTracker.addPostTrackParams(params, postTrackModel)
            AnalyticsTracker.trackEvent("click", params.build())
        }
    } else { // 提交失败
        if (!isEdit && sourcePage.isNotBlank()) {
            val params = EventParams("page_type", sourcePage, "source_location", sourceLocation)
            params.put(pageName, "open_page")
            params.put("submit", "module_name")
            params.put("first-submit_fail", "button_name")
            AnalyticsTracker.addTipParams(params, "1222.7.1.0.28211")
            AnalyticsTracker.addPostTrackParams(params, postTrackModel)
            AnalyticsTracker.trackEvent("click", params.build())
        }
        if (isEdit && !isEditDraft && aid > 0) { // 作者编辑
            TrackEvents.trackEditPost(PageConfig(sourcePage, sourceLocation, pageName), "edit_author_fail", postTrackModel)
        }
        if (isEdit && !isEditDraft && aid > 0) { // 编辑
            TrackEvents.trackModifyPost(PageConfig(sourcePage, sourceLocation, ""), "edit_fail", postTrackModel)
        }
        if (isEdit && isEditDraft && aid > 0) { //草稿箱编辑
            val params = EventParams("page_type", sourcePage, "source_location", sourceLocation)
            params.put(pageName, "open_page")
            params.put("submit", "module_name")
            params.put("draft-submit_fail", "button_name")
            AnalyticsTracker.addTipParams(params, "1222.39.1.0.28215")
            AnalyticsTracker.addPostTrackParams(params, postTrackModel)
            AnalyticsTracker.trackEvent("click", params.build())
        }
    }
}

fun ReplyDetailActivity.onInputPub(comment: String, replyToUsername: String) {
    if(isCommentOnly and !isCommentEvent) {
        toast(StringResourceIds.str_only_members_can_comment)
        return
    }
    // Inside apply `this` is the dialog, so the activity is named as this@onInputPub for the
    // callback.
    replyPostDialog.apply {
        bindCache(inputCache, imageCache, ReplyDetailCallback(this@onInputPub, 1))
        showReply(
            replyTargetId,
            comment,
            tidType,
            replyToUsername
        )
    }
}

inline fun ReplyDetailActivity.onReportPostI(data: ReplyDetailModel.Data.CommentItem, bean: ContentReasonData?) {
    // When reportTid is null the report is skipped without any feedback; only comment_id is taken
    // from the item.
    reportTid?.toLong()?.let {
        commentViewModel.reportComment(
            it,
            data.comment_id,
            bean
        )
    }
}

/**
 * Same as onReportPostI but for items of the comment-list model.
 */
inline fun ReplyDetailActivity.onReportPostII(data: CommentListModel.Data.CommentItem, bean: ContentReasonData?) {
    reportTid?.toLong()?.let {
        commentViewModel.reportComment(
            it,
            data.comment_id,
            bean
        )
    }
}

fun VideoCommentDetailActivity.onInputPub(comment: String, replyToUsername: String) {
    if(isCommentOnly and !isCommentEvent) {
        toast(StringResourceIds.str_only_members_can_comment)
        return
    }
    tipMessage = comment
    replyPostDialog.apply {
        bindCache(inputCache, imageCache, VideoCommentDetailHandler(this@onInputPub, 1))
        showReply(replyTargetId, comment, -1, replyToUsername)
    }
}

inline fun VideoCommentDetailActivity.onReportPost(data: CommentListModel.Data.CommentItem, bean: ContentReasonData?) {
    // Uses reportTid rather than the item's aid, and reportContent rather than reportComment as on
    // the reply-detail screen.
    reportTid?.toLong()?.let {
        commentViewModel.reportContent(
            it,
            data.comment_id,
            bean
        )
    }

}

/**
 * Same order as the post-detail variant: the callback is set before verification starts.
 */
inline fun VideoCommentDetailActivity.setImgVerify(noinline callback: () -> Unit, body: RequestBody) {
    commentViewModel.verifyCallback = callback
    commentViewModel.verifyImage(UserCache.getCsrfToken(), body)
}

/**
 * Arguments, including nulls, pass straight to ShopApp.request and its result is returned
 * unchanged.
 */
fun shopRequest(first: String?, second: String?, callback: ShopRequestCallback?): Any? {
    return ShopApp.request(first, second, callback)
}

fun DiscoverListAdapter.onRecordClick(record: DiscoverListModel.Data.Record, holder: BaseViewHolder) {
    // bindingAdapterPosition is read at click time, so it reflects the current adapter position
    // and can be RecyclerView.NO_POSITION (-1) when the holder is not bound.
    onItemClickCallback(record, holder.bindingAdapterPosition)
}

/**
 * A new reporter is built on each call from the tracker's fragment.
 */
fun FragmentPageTracker.createTrackReporter(currentPage: String, sourceLocation: String): FragmentTrackReporter {
    return FragmentTrackReporter(fragment, currentPage, sourceLocation)
}

/**
 * Activity counterpart of the fragment version; each call also builds a new reporter.
 */
fun ActivityPageTracker.createTrackReporter(currentPage: String, sourceLocation: String): ActivityTrackReporter {
    return ActivityTrackReporter(activity, currentPage, sourceLocation)
}
