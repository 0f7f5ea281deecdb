package com.mi.global.bbslib.headlines.ui

import android.view.Gravity
import app.talvozo.TrackEvents
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.PostShortContentResultModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.MediaUploadUtils
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.bbslib.postdetail.util.CommentsHelper
import com.mi.global.bbslib.postdetail.util.PostDetailErrorHandler
import feed.FeedEvents
import models.PageConfig
import org.json.JSONArray
import org.json.JSONObject

/**
 * The help list page's observers, one per kind: 0 hide result, 1 the ask page asking for a
 * refresh, 2 the ask page's source name, 3 growth of a finished task, 4 a comment resent with a
 * verification token, 5 loading state, 6 a page of the list, 7 the comment's uploaded pictures,
 * 8 the comment's result, 9 the share-to-feed result. The kind fixes the value's type, so a
 * mismatched kind fails its cast.
 */
internal class HelpChildObservers(private val fragment: HelpChildFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        val b = fragment
        when (kind) {
            0 -> {
                val model = o as BasicModel
                if (model.code == 0) {
                    // The row the hide was asked on leaves every feed showing it.
                    FeedEvents.getInstance().postFeedPosition(-1, b.selectedAid)
                    b.toast(StringResourceIds.str_content_hidden_success)
                } else {
                    b.toast(StringResourceIds.str_content_hidden_failed)
                }
            }
            1 -> {
                val page = o as String
                // Only the list of the page named reloads.
                if (page == b.currentPage) {
                    b.onRefresh()
                }
            }
            2 -> {
                val pageName = o as String
                b.adapter.sourceLocationPage = pageName
            }
            3 -> {
                val growth = o as Int
                // Zero or negative growth gives no toast.
                if (growth > 0) {
                    b.toast(
                        HomepageHelpers.joinScoreText(
                            growth,
                            b.resources.getString(StringResourceIds.str_growth_finish_text1),
                            b.resources.getString(StringResourceIds.str_growth_finish_text2)
                        )
                    )
                }
            }
            4 -> {
                val token = o as String
                // The comment sent last goes again, now with the token.
                val json = JSONObject(b.commentViewModel.content)
                json.put("token", token)
                b.commentViewModel.postComment(json.toString())
            }
            5 -> {
                val loading = o as Boolean
                val loadingView = b.binding?.loadingView ?: return
                if (loading) loadingView.showLoading() else loadingView.showContent()
            }
            6 -> {
                val model = o as DiscoverListModel?
                val viewModel = b.forumViewModel
                val adapter = b.adapter
                // An empty cursor means a first page or a refresh: the rows are replaced, without the
                // topic row (only the Square tab gives it its recommendations).
                if (viewModel.afterCursor.isEmpty()) {
                    if (model != null) DiscoverListAdapter.replaceWithModel(adapter, model, false)
                } else if (adapter.loadMoreModule.isLoading) {
                    adapter.loadMoreModule.loadMoreComplete()
                    if (model != null) adapter.appendModel(model)
                }
                val records = model?.data?.records
                val after = model?.data?.after
                // Paging goes on only while a page brings records and a new cursor.
                if (!records.isNullOrEmpty() && !after.isNullOrEmpty() && viewModel.afterCursor != after) {
                    viewModel.afterCursor = after
                    viewModel.hasMore = true
                } else {
                    viewModel.hasMore = false
                }
                adapter.loadMoreModule.isEnableLoadMore = viewModel.hasMore
                // The end row is added only under a list of more than one item.
                if (!viewModel.hasMore && adapter.itemCount > 1) adapter.addEndItem()
                viewModel.isRefresh = false
                b.binding?.refreshLayout?.let { if (it.isRefreshing) it.isRefreshing = false }
            }
            7 -> {
                val model = o as ImagesUploadModel? ?: return
                val uploaded = model.data?.image_list
                if (model.code == 0 && !uploaded.isNullOrEmpty()) {
                    b.toast(StringResourceIds.str_upload_success)
                    val imageArray = JSONArray()
                    for (item in uploaded) {
                        // Width and height are always sent as 0.
                        imageArray.put(JSONObject().put("image_url", item.url).put("width", 0).put("height", 0))
                    }
                    // The comment that waited for its pictures goes now, and to the feed when asked.
                    val json = b.pendingCommentJson ?: return
                    json.put("images", imageArray)
                    b.commentViewModel.postComment(json.toString())
                    if (b.sharedToFeed) {
                        b.submitComment(json.getString("text").trim(), HelpChildFragment.stripQueryParam(b.pageTag), uploaded)
                    }
                    return
                }
                MediaUploadUtils.toastImageUploadError(b.requireActivity() as CommonBaseActivity, model)
            }
            8 -> {
                val model = o as BasicModel
                if (model.code == 0) {
                    b.pendingCommentJson = null
                    b.toast(b.resources.getString(StringResourceIds.help_comment_on_success), Gravity.CENTER, 0, 0)
                    TrackEvents.trackInteraction(
                        PageConfig(b.currentPage, b.sourceLocationPage, "post"),
                        "comment",
                        b.commentAid,
                        b.selectedRecord?.author?.author_id ?: "",
                        0
                    )
                    // Kind 3 toasts the growth the finished task reports.
                    (b.requireActivity() as? CommonBaseActivity)?.taskFinish(6) { HelpChildObservers(b, 3)(it) }
                    b.buildPostcard("/post/postDetail").withLong("aid", b.commentAid).navigation()
                } else {
                    CommentsHelper(b.requireActivity() as CommonBaseActivity).showError(model.code, model.msg, HelpChildObservers(b, 4))
                }
            }
            else -> {
                val model = o as PostShortContentResultModel?
                if (model != null && model.code == 0) {
                    b.sharedToFeed = false
                    b.toast(b.getString(StringResourceIds.str_share_discover_success))
                } else {
                    PostDetailErrorHandler(b.requireActivity() as CommonBaseActivity, b.submitViewModel)
                        .showErrorDialog(model?.code, model?.msg, false)
                }
            }
        }
    }
}
