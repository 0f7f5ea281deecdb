/*
 * Routes a click to one of fifteen actions chosen by an integer label, covering one-pic post
 * items, comment deletion, a poll popup, sharing, login-gated actions, scrolling to the shop view,
 * proposal marks, imagery-award publishing, topic actions and opening video comment details. Each
 * branch casts sendData and compat to the types it expects, so a listener built with a mismatched
 * label and pair throws ClassCastException on click. The listener keeps no state of its own. Every
 * screen, binding and view model it touches comes from the two objects passed in.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.postdetail.databinding.PdActivityPublishImageryAwardsBinding
import binding.OnePicPostItemBinding
import app.binding.PollDialogBinding
import app.binding.PostDetailActivityBinding
import app.binding.ProposalEditBinding
import com.facebook.internal.CallbackManagerImpl
import com.idanatz.oneadapter.internal.holders.Metadata
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.extentions.createLeftTopBarRightIconPopMenu
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.NewOnePicModel
import com.mi.global.bbslib.commonbiz.model.ShareInfo
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.model.TopicDetailInfoModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.viewmodel.uploadImage
import com.mi.global.bbslib.commonbiz.viewmodel.ProposalCreateCoroutine
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.view.SimplyShareDialog
import com.tencent.mmkv.MMKV
import models.PageConfig
import analytics.EventParams
import app.talvozo.TrackEvents

/**
 * The role of each argument depends on label. Most branches read the screen from sendData, but
 * label 12 reads the activity from compat and the URL from sendData, and the else branch reads
 * VideoDetailActivity from compat and the model from sendData.
 */
class ActionClickListener(
    val label: Int,
    val sendData: Any?,
    val compat: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any label outside 0 to 13 falls into the else branch, which expects a
        // VideoDetailActivity and a ShortContentDetailModel.
        when (label) {
            0 -> {
                OnePicPostItemActions.handleItemClick(
                    sendData as NewOnePicModel,
                    compat as OnePicPostItemBinding,
                    view
                )
            }
            1 -> {
                OnePicPostItemActions.handleTextClick(
                    sendData as String,
                    compat as OnePicPostItemBinding,
                    view
                )
            }
            2 -> {
                val activity = sendData as AbsCommentsActivity
                val metadata = compat as Metadata
                // The input is dismissed even when there is no current comment. The delete then
                // runs only if the view model holds a commentItem.
                activity.inputLazy.value.dismiss()
                val item = activity.commentListViewModel.commentItem
                if (item != null) {
                    val viewModel = activity.commentListViewModel
                    // The callback is installed before the delete request is issued, so
                    // deleteComment starts with this handler already in place.
                    viewModel.deleteCallback = CommentActionHandler(activity, metadata, 4)
                    activity.commentListViewModel.deleteComment(item.comment_id)
                }
            }
            3 -> {
                val fragment = sendData as PollDialogFragment
                val pollBinding = compat as PollDialogBinding
                view.getLocationOnScreen(intArrayOf(0, 0))
                // The popup opens anchored below the clicked view, and the accessibility
                // announcement tells screen readers that it opened.
                fragment.menuPop.showAsDropDown(view)
                val string = fragment.getString(StringResourceIds.str_des_popup_open)
                (pollBinding.ivVoteEnddateIcon as AppCompatImageView).announceForAccessibility(string)
            }
            4 -> {
                val activity = sendData as PostDetailActivity
                val info = compat as ShareInfo
                // Each click builds a new dialog, with a fresh CallbackManagerImpl, from the
                // activity's current and source pages and the title, text and URL in ShareInfo.
                val dialog = SimplyShareDialog(activity.getCurrentPage(), activity.getSourceLocationPage())
                dialog.title = info.share_title
                dialog.shareText = info.share_content
                dialog.shareUrl = info.share_url
                dialog.aid = activity.aid
                dialog.callbackManager = CallbackManagerImpl()
                dialog.setShareListener(activity.shareListener)
                // The post fills the sheet's rows (bindModel refreshes its adapter), as the more menu's and the photo page's do.
                dialog.bindModel(activity.shortContentDetail)
                dialog.show(activity.supportFragmentManager, "shareDialog")
            }
            5 -> {
                val activity = sendData as PostDetailActivity
                val data = compat as ShortContentDetailModel.Data
                // The action goes through mustLogin instead of running here directly.
                activity.mustLogin(PostDetailLoginAction(activity, data, 0))
            }
            6 -> {
                val activity = sendData as PostDetailActivity
                val item = compat as CommentListModel.Data.CommentItem
                // The comment menu is closed before the delete request for the tapped item is
                // sent.
                activity.commentMenuDialog.value.dismiss()
                activity.commentViewModel.deleteComment(item.comment_id)
            }
            7 -> {
                val activity = sendData as PostDetailActivity
                val detailBinding = compat as PostDetailActivityBinding
                // indexOfFirst returns -1 when no shop-view item exists, so that case does
                // nothing. If the shop view is at index 3, the list scrolls so item 3 sits at the
                // top with offset 0.
                val index = activity.getPostAdapter().data.indexOfFirst { it.itemType == PostDetailListItemWrapper.TYPE_SHOP_VIEW }
                if (index != -1 && index < activity.getPostAdapter().data.size) {
                    (detailBinding.recyclerView.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(index, 0)
                }
            }
            8 -> {
                val activity = sendData as ProposalDetailActivity
                val record = compat as DiscoverListModel.Data.Record
                activity.mustLogin(ProposalLoginAction(2, record, activity))
            }
            9 -> {
                val activity = sendData as ProposalEditActivity
                val editBinding = compat as ProposalEditBinding
                // proposalViewModel is read through value, and the mark is prepared from the
                // thread id and the current text in the editor.
                val viewModel = activity.proposalViewModel.value
                val threadId = activity.thread_id
                val content = editBinding.contentEditText.text.toString()
                viewModel.prepareMark(threadId, content)
            }
            10 -> {
                val activity = sendData as PublishImageryAwardsActivity
                val itemBinding = compat as PdActivityPublishImageryAwardsBinding
                activity.showLoadingDialog()
                // isPublishing is set before any upload or publish starts, so further clicks skip
                // the work while it is true.
                if (!activity.isPublishing) {
                    val content = itemBinding.contentEdit.text.toString()
                    activity.showLoadingDialog()
                    activity.isPublishing = true
                    // Images whose upload has no result yet still have to be uploaded
                    val images = activity.uploadResults
                        ?.filter { it.result == null }
                        ?.map { it.image }
                    // decodeString may return null, and the elvis operator keeps the token a
                    // non-null String, taking an empty one when the key is absent.
                    val token = MMKV.defaultMMKV().decodeString("imagery_awards_token", "") ?: ""
                    if (images != null && images.isNotEmpty()) {
                        val viewModel = activity.publishViewModel.value
                        val category = activity.selectedCategory
                        viewModel.uploadImage(images, token, category)
                    } else {
                        activity.publishPost(content, token, activity.uploadResults)
                        // A post-success event is tracked only on the direct publish path. The
                        // upload path tracks nothing here.
                        TrackEvents.trackPostSuccess(
                            PageConfig(activity.getCurrentPage(), activity.getSourceLocationPage()),
                            null,
                            content.isNotBlank()
                        )
                    }
                }
            }
            11 -> {
                val activity = sendData as TopicDetailActivity
                val params = EventParams(25)
                params.put("topic", "source_location")
                AnalyticsTracker.trackEvent("StartPost", params.toJson())
                // The cast of compat to TopicDetailInfoModel sits inside the lambda, so it runs
                // only when mustLogin invokes the lambda.
                activity.mustLogin { activity.createLeftTopBarRightIconPopMenu(compat as TopicDetailInfoModel, view) }
            }
            12 -> {
                val activity = compat as TopicDetailActivity
                // A null URL only skips opening the link. The click is still tracked below.
                val url = sendData as String?
                if (url != null) {
                    com.mi.global.bbslib.commonbiz.utils.LinkManager.openLink(activity, url, activity.getCurrentPage(), false)
                }
                val currentPage = activity.getCurrentPage()
                val sourceLocationPage = activity.getSourceLocationPage()
                val topicDetail = activity.topicDetail
                // Tracking needs a non-blank current page. The topic id and names are read through
                // safe calls, so a missing topicDetail passes nulls into the params.
                if (currentPage.isNotBlank()) {
                    val params = HomepageHelpers.createPageParams(
                        "page_type", currentPage, "source_location", sourceLocationPage
                    )
                    params.put("", "open_page")
                    params.put("xia_icon", "module_name")
                    params.put("", "button_name")
                    AnalyticsTracker.addTipParams(params, "1222.32.7.1.45496", null, null)
                    params.put(topicDetail?.data?.topic_id, "topic_id")
                    params.put(topicDetail?.data?.topic_name, "topic_title")
                    // The value returned by the last put is serialized, which relies on put
                    // returning the same params object.
                    AnalyticsTracker.trackEvent("click", params.put(topicDetail?.data?.topic_name, "topic_name").toJson())
                }
            }
            13 -> {
                val activity = sendData as VideoCommentDetailActivity
                val item = compat as CommentListModel.Data.CommentItem
                activity.commentMenuDialog.value.dismiss()
                activity.commentViewModel.deleteComment(item.comment_id)
            }
            else -> {
                val activity = compat as VideoDetailActivity
                val model = sendData as ShortContentDetailModel
                val data = model.data
                // Nothing happens when the model carries no data.
                if (data != null) {
                    data.aid
                    val sourceLocationPage = activity.getSourceLocationPage()
                    val postcard = HomepageHelpers.buildPostcard(
                        "/post/videoCommentDetail", "isFirstPage", false, "sourceLocation", sourceLocationPage
                    )
                    // The whole model travels as a JSON string extra built with the activity's
                    // jsonConverter, and navigation() opens the route.
                    postcard.withString("jsonIntentData", activity.jsonConverter.toJson(model)).navigation()
                }
            }
        }
    }
}
