/*
 * Applies the results of reply-detail requests to a ReplyDetailActivity, with requestType choosing
 * how the untyped result is cast and used. Type 0 merges a page of replies into the adapter and
 * updates the cursor, hasMore and the end-of-list row. Types 1 and 4 to 7, and the default branch,
 * forward reports and guard calls to the post detail view model. Types 2 and 3 form the
 * comment-posting path: a failed post hands a new handler of type 3 to commentsHelper, and that
 * handler re-posts the saved content with a token. Type 8 attaches uploaded images to the pending
 * post JSON, and type 9 reports a share result.
 */
package com.mi.global.bbslib.postdetail.ui

import android.text.TextUtils
import com.mi.global.bbslib.postdetail.util.ContentHiddenNotifier
import com.mi.global.bbslib.commonbiz.extentions.onReportPostI
import com.mi.global.bbslib.commonbiz.extentions.onReportPostII
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.PostShortContentResultModel
import com.mi.global.bbslib.commonbiz.model.ReplyDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.model.ReplyDetailModel
import com.mi.global.bbslib.commonbiz.model.ReportResultModel
import com.mi.global.bbslib.commonbiz.utils.MediaUploadUtils
import com.mi.global.bbslib.commonbiz.viewmodel.CommentPagingViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.RenovationPublishViewModel
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.util.PostDetailErrorHandler
import app.talvozo.PostCommentIndex
import org.json.JSONArray
import org.json.JSONObject

class ReplyDetailResponseHandler(
    private val activity: ReplyDetailActivity,
    private val requestType: Int
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (requestType) {
            0 -> {
                var result = result as ReplyDetailModel
                var list = ArrayList<ReplyDetailListItemWrapper>()
                val dataList = result.data?.list

                // A missing or empty list skips everything below, including the cursor, hasMore
                // and footer updates, so a page with no items leaves the paging state as it was.
                if (dataList?.isNotEmpty() == true) {
                    // Each reply is wrapped as item type 2; type 3 is the footer row added at the
                    // end, and rows of any other type survive a refresh.
                    dataList.forEach { item ->
                        list.add(ReplyDetailListItemWrapper(2, null, item))
                    }

                    // An empty cursor means the first page (case 2 clears the cursor before
                    // reloading), so the list is rebuilt instead of appended to.
                    if (TextUtils.isEmpty(activity.replyViewModel.cursor)) {
                        var adapter = activity.replyAdapter
                        var tracker = adapter.helper.dataSource
                        // The data source's exposedViews and trackedViews are emptied and
                        // loadSuccess is cleared, so tracking starts over for the rebuilt first
                        // page.
                        if (tracker != null) {
                            tracker.exposedViews.clear()
                            tracker.trackedViews.clear()
                            tracker.loadSuccess = false
                        }
                        adapter.helper.detailModel = adapter.shortContent

                        var trackerAid = adapter.lastAid.toString()
                        PostCommentIndex.remove(PostCommentIndex.getKey(trackerAid))

                        if (list.isNotEmpty()) {
                            var dataListCpy = ArrayList<ReplyDetailListItemWrapper>()
                            var data =  adapter.data
                            // Example: rows [X(type 1), R1(2), R2(2), F(3)] with two new replies
                            // become [X, N1, N2]. Old replies and the footer are dropped, and
                            // other rows keep their order.
                            data.forEach { item ->
                                var wrapper = item as ReplyDetailListItemWrapper
                                if (wrapper.itemType != 2 && wrapper.itemType != 3) {
                                    dataListCpy.add(item)
                                }
                            }
                            data.clear()
                            data.addAll(dataListCpy)
                            data.addAll(list)
                            adapter.notifyDataSetChanged()
                        }
                    } else if (activity.replyAdapter.loadMoreModule.isLoading) { // 加载更多
                        activity.replyAdapter.loadMoreModule.loadMoreComplete()
                        var adapter = activity.replyAdapter
                        if (list.isNotEmpty()) {
                            // New rows go after the current last row. For example, 10 rows plus 5
                            // replies notifies an insertion at position 10 with count 5.
                            var pos = adapter.data.size
                            adapter.data.addAll(list)
                            adapter.notifyItemRangeInserted(pos, list.size)
                        }
                    }

                    var vm = activity.replyViewModel
                    if (dataList?.isNotEmpty() == true) {
                        val after = result.data?.after
                        // Paging continues only when the server's after value is non-empty and
                        // differs from the current cursor. A repeated cursor ends paging instead
                        // of requesting the same page again.
                        if (!TextUtils.isEmpty(after) && after != vm.cursor) {
                            vm.cursor = after.toString()
                            vm.hasMore = true
                        } else {
                            vm.hasMore = false
                        }
                    } else {
                        vm.hasMore = false
                    }

                    activity.replyAdapter.loadMoreModule.isEnableLoadMore = activity.replyViewModel.hasMore
                    // Once paging ends and the list has at least one row, a single type 3 footer
                    // is appended at the end.
                    if (!activity.replyViewModel.hasMore && activity.replyAdapter.data.size > 0) {
                        var adapter = activity.replyAdapter
                        var wrapper = ReplyDetailListItemWrapper(3)

                        // 给尾部添加一个类型
                        var list = adapter.data
                        var oldSize = list.size
                        list.add(wrapper)
                        adapter.notifyItemInserted(oldSize)
                    }
                }
            }
            1 -> {
                val dataData = result as ContentReasonData
                // A selected reply and a selected comment are each reported with the same reason
                // if present, each behind its own login check.
                var replyItem = activity.postDetailViewModel.replyItem
                if(replyItem != null)
                    activity.mustLogin { activity.onReportPostI(replyItem, dataData) }

                var item = activity.postDetailViewModel.commentItem
                if(item != null)
                    activity.mustLogin { activity.onReportPostII(item, dataData) }
            }
            2 -> {
                var it = result as BasicModel
                activity.hideLoadingDialog()
                // Code 0 clears the saved comment content and, when a comment item exists, empties
                // the cursor so case 0 rebuilds the list from the first page.
                when (it.code) {
                    0 -> {
                        activity.mainViewModel.content = ""
                        var item = activity.commentItem
                        if (item != null) {
                            var vm = activity.replyViewModel
                            vm.cursor = ""
                            activity.replyViewModel.loadReplies(item.aid, item.comment_id)
                        }
                    }
                    else -> activity.commentsHelper.handleErrorCode(it.code, it.msg, ReplyDetailResponseHandler(activity, 3))
                }
            }
            3 -> {
                // Reached through the handler given to handleErrorCode in case 2: the result is a
                // token string added to the saved content. mainViewModel.content must still hold a
                // JSON object here, or the JSONObject constructor throws JSONException.
                var jsonParams = JSONObject(activity.mainViewModel.content)
                jsonParams.put("token", result as String)
                activity.mainViewModel.postComment(jsonParams.toString())
            }
            4 -> {
                // The guard runs only when code is 0 and data is exactly true; false or null data
                // does nothing.
                if ((result as BasicModel).code == 0 && true == result.data)
                    activity.postDetailViewModel.loadingGuard()
            }
            5 -> {
                // Report success is judged by code alone, with no data check.
                if ((result as ReportResultModel).code == 0)
                    activity.postDetailViewModel.submitGuard()
            }
            6 -> {
                if ((result as BasicModel).code == 0 && result.data == true)
                    activity.postDetailViewModel.replyGuard()
            }
            7 -> {
                if ((result as BasicModel).code == 0 && result.data == true)
                    activity.postDetailViewModel.replyGuard()
            }
            8 -> {
                var it = result as ImagesUploadModel?
                if (it != null) {
                    // Code 0 with a non-empty image list shows the success toast and returns
                    // early. A non-zero code or an empty list falls through to the upload error
                    // toast, and a null result does nothing.
                    if (it.code == 0) {
                        var list = it.data?.image_list
                        if (list?.isNotEmpty() == true) {
                            activity.toast(StringResourceIds.str_upload_success)
                            var imageList = it.data?.image_list
                            if (imageList?.isNotEmpty() == true) {
                                var array = JSONArray()
                                imageList.forEach {
                                    // Each image is sent with width and height set to 0.
                                    array.put(JSONObject().put("image_url", it.url).put("width", 0).put("height", 0))
                                }
                                var json = activity.postJson
                                // With no pending postJson, nothing is posted after the success
                                // toast.
                                if (json != null) {
                                    json.put("images", array)
                                    activity.mainViewModel.postComment(json.toString())
                                    // When posting is set, a reply is also sent with the trimmed
                                    // text field of the same JSON; getString throws JSONException
                                    // if that key is absent.
                                    if (activity.posting) {
                                        var params = json.getString("text")
                                        activity.postReply(params.trim(), activity.shareUrl.orEmpty(), imageList)
                                    }
                                }
                                return
                            } else {
                                return
                            }
                        }
                    }
                    MediaUploadUtils.toastImageUploadError(activity, it)
                }
            }
            9 -> {
                var model = result as PostShortContentResultModel?
                if (model != null && model.code == 0) {
                    activity.commentViewModel.formParams = ""
                    activity.toast(activity.getString(StringResourceIds.str_share_discover_success))
                } else {
                    activity.errorHandler.showErrorDialog(model?.code, model?.msg, false)
                }
            }
            else -> {
                // Reached for any requestType outside 0 to 9. On success the reply guard runs,
                // then listeners are told that the selected reply and the selected comment were
                // hidden, each only when it is set.
                if ((result as BasicModel).code == 0) {
                    activity.postDetailViewModel.replyGuard()
                    activity.toast(StringResourceIds.str_content_hidden_success)
                    var item = activity.postDetailViewModel.replyItem
                    item?.let {
                        ContentHiddenNotifier.getInstance().onReplyHidden(it.aid, it.comment_id)
                    }

                    var commentItem = activity.postDetailViewModel.commentItem
                    commentItem?.let {
                        ContentHiddenNotifier.getInstance().onCommentHidden(it.aid, it.comment_id)
                    }
                } else {
                    activity.toast(StringResourceIds.str_content_hidden_failed)
                }
            }
        }
    }
}
