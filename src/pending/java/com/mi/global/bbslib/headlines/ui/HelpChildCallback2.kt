/*
 * Handles values delivered to a HelpChildFragment, and kind decides how each value is read and
 * used. The kinds cover hidden-content results, page activation, growth toasts, a comment retry
 * with a token, the empty view, discover-list paging, image upload then comment submit, and
 * comment results; any other kind handles share results. Each branch casts the value with as, so a
 * value of the wrong type throws ClassCastException. Follow-up results go to new instances with
 * kinds 3 and 4.
 */
package com.mi.global.bbslib.headlines.ui

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.PostShortContentResultModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.MediaUploadUtils
import com.mi.global.bbslib.commonbiz.viewmodel.RenovationPublishViewModel
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.postdetail.util.CommentsHelper
import com.mi.global.bbslib.postdetail.util.PostDetailErrorHandler
import app.talvozo.TrackEvents
import models.PageConfig
import org.json.JSONArray
import org.json.JSONObject
import feed.FeedEvents

internal class HelpChildCallback2(private val fragment: HelpChildFragment, private val kind: Int) : (Any?) -> Unit {

	override fun invoke(o: Any?) {
		val b = fragment
		when (kind) {
			0 -> {
				val model = o as BasicModel
				if (model.code == 0) {
					// FeedEvents gets -1 with the hidden content id once
					// the server reports success.
					FeedEvents.getInstance().postFeedPosition(-1, b.hiddenContentId)
					b.toast(R.string.str_content_hidden_success)
				} else {
					b.toast(R.string.str_content_hidden_failed)
				}
			}
			1 -> {
				val index = o as String
				// The adapter's page is active only when the delivered name equals the fragment's
				// currentPage.
				b.listAdapter().setActivePage(index == b.currentPage)
			}
			2 -> {
				val pageName = o as String
				b.listAdapter().pageName = pageName
			}
			3 -> {
				val growth = o as Int
				if (growth > 0)
					// Growth of zero or less shows no toast; a positive amount is joined between
					// two resource strings.
					b.toast(HomepageHelpers.concatWithInt(growth, b.resources.getString(R.string.str_growth_finish_text1), b.resources.getString(R.string.str_growth_finish_text2)))
			}
			4 -> {
				val token = o as String
				// Adds the token to the stored pending comment JSON and submits it again; a stored
				// string that is not a JSON object makes the constructor throw JSONException.
				val json = JSONObject(b.commentViewModel().pendingCommentJson)
				json.put("token", token)
				b.commentViewModel().submitComment(json.toString())
			}
			5 -> {
				val empty = o as Boolean
				b.binding!!.emptyView.visibility = if (!empty) View.GONE else View.VISIBLE
			}
			6 -> {
				// An empty cursor means the first page, so the list is replaced; with a cursor,
				// records are appended only while load-more is running, and paging state is
				// updated below in either case.
				val model = o as DiscoverListModel?
				if (TextUtils.isEmpty(b.discoverViewModel().nextCursor)) {
					b.listAdapter().showDiscoverList(model!!, 4)
				} else if (b.listAdapter().loadMoreModule.isLoading) {
					b.listAdapter().loadMoreModule.loadMoreComplete()
					b.listAdapter().appendDiscoverList(model!!)
				}
				val viewModel = b.discoverViewModel()
				val records = model!!.data?.records
				// Only keep paging while the response brings records and a new cursor
				if (records != null && records.isNotEmpty() && !TextUtils.isEmpty(model.data?.after) && viewModel.nextCursor != model.data?.after) {
					// For example, stored cursor "p1" and a response with records and after "p2"
					// moves to "p2"; a later response that again says "p2" ends paging.
					viewModel.nextCursor = model.data?.after!!
					viewModel.hasMore = true
				} else {
					viewModel.hasMore = false
				}
				b.listAdapter().loadMoreModule.isEnableLoadMore = b.discoverViewModel().hasMore
				// The no-more footer is added only once paging has ended and the adapter holds
				// more than one item.
				if (!b.discoverViewModel().hasMore && b.listAdapter().itemCount > 1) b.listAdapter().addNoMoreFooter()

				if (b.binding!!.refreshLayout.isRefreshing) {
					b.binding!!.refreshLayout.isRefreshing = false
				}

			}
			7 -> {
				val model = o as ImagesUploadModel?
				if (model != null) {
					if (model.code == 0) {
						val uploaded = model.data?.image_list
						if (uploaded != null && uploaded.isNotEmpty()) {
							b.toast(R.string.str_upload_success)
							val imageList = model.data?.image_list
							if (imageList != null && imageList.isNotEmpty()) {
								val imageArray = JSONArray()
								for (item in imageList) {
									imageArray.put(JSONObject().put("image_url", item.url).put("width", 0).put("height", 0))
								}
								val postParams = b.pendingPostJson
								if (postParams != null) {
									postParams.put("images", imageArray)
									b.commentViewModel().submitComment(postParams.toString())
									// When publishAfterUpload is set, a post is also published
									// with the trimmed text, the selected ids and the uploaded
									// images.
									if (b.publishAfterUpload) {
										val text = b.pendingPostJson!!.getString("text").trim()
										b.publishPost(text, HelpChildFragment.collectSelectedIds(b.selectedItems), imageList)
									}
								}
							}
							// Returning here means the upload error below shows only for a
							// non-zero code or an empty image list; a null model shows nothing.
							return
						}
					}
					MediaUploadUtils.showUploadError(b.requireActivity() as CommonBaseActivity, model)
				}
			}
			8 -> {
				val model = o as BasicModel
				if (model.code == 0) {
					// Clears the stored comment JSON that kind 4 would otherwise reuse.
					b.commentViewModel().pendingCommentJson = ""
					b.toast(b.resources.getString(R.string.help_comment_on_success), Gravity.CENTER, 0, 0)
					TrackEvents.trackPostAction(PageConfig(b.currentPage, b.sourceLocationPage, "post"), "comment", b.postId, b.currentRecord?.author?.author_id ?: "", 0)
					// The task-finish result goes to a kind 3 handler, which toasts any positive
					// growth.
					if (b.requireActivity() is CommonBaseActivity) (b.requireActivity() as CommonBaseActivity).taskFinish(6, HelpChildCallback2(b, 3))
					b.buildPostcard("/post/postDetail").withLong("aid", b.postId).navigation()
				} else {
					(b.commentsHelper.value as CommentsHelper).handleCommentError(model.code, model.msg, HelpChildCallback2(b, 4))
				}
			}
			else -> {
				// A null model or a non-zero code goes to the error handler, which may then
				// receive a null code and message.
				val model = o as PostShortContentResultModel?
				if (model != null && model.code == 0) {
					(b.shareViewModel.value as RenovationPublishViewModel).pendingShareJson = ""
					b.toast(b.getString(R.string.str_share_discover_success))
				} else {
					(b.errorHandler.value as PostDetailErrorHandler).handleError(model?.code, model?.msg, false)
				}
			}
		}
	}
}
