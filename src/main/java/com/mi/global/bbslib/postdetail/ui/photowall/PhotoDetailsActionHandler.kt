/*
 * Runs the photo-details screen's callbacks, with the branch chosen by an integer action code
 * fixed at construction. The single invoke casts its input to the type that branch expects, so a
 * mismatched caller gets a ClassCastException. Code 0 toasts a number, 1 loads a short-content
 * detail into the screen, 2 goes back, 3 opens the full post and reports the click, 4 runs work
 * behind login, and any other code opens sharing. All state is read from and written to the
 * activity.
 */
package com.mi.global.bbslib.postdetail.ui.photowall

import android.view.View
import com.facebook.CallbackManager
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.detailToRecord
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.postdetail.view.SimplyShareDialog
import analytics.EventParams
import models.PageConfig
import app.talvozo.TrackEvents

internal class PhotoDetailsActionHandler(private val activity: PhotoDetailsActivity, private val action: Int) : Function1<Any, Unit> {
    /**
     * Invokes this function with the given [input].
     * @param input the input of this function
     */
    override operator fun invoke(input: Any) {
        when (action) {
            0 -> run {
                // Zero or negative values show no toast.
                val input = input as Int
                if (input > 0) {
                    activity.toast(
                        HomepageHelpers.concatWithInt(
                            input,
                            activity.getString(R.string.str_growth_finish_text1),
                            activity.getString(R.string.str_growth_finish_text2)
                        )
                    )
                }
            }
            1 -> run {
                val resp = input as ShortContentDetailModel
                // A non-zero code or missing data leaves the record, images and indicator
                // unchanged.
                if (resp.code == 0 && resp.data != null) {
                    // The record is set first because updateLikeView and the image lookup below
                    // both read activity.record.
                    activity.record = resp.data?.detailToRecord()
                    activity.updateLikeView()
                    val adapter = activity.adapter
                    val images = activity.record?.img_info
                    // Images are cleared even when the new record has none, so the pager does not
                    // keep the previous post's photos.
                    adapter.images.clear()
                    if (images != null && images.isNotEmpty()) {
                        adapter.images.addAll(images)
                    }
                    adapter.notifyDataSetChanged()
                    // The indicator is rebuilt after the adapter holds its final image count.
                    activity.initIndicator()
                }
            }
            2 -> run {
                val v = input as View
                activity.onBackPressedDispatcher.onBackPressed()
            }
            3 -> run {
                val v = input as View
                // Without a loaded record this branch does nothing.
                activity.record?.let { record ->
                    PostDetailActivity.thumbCommentCallback = { liked: Any?, likeCount: Any?, _: Any? -> record.like = liked as Boolean; record.like_cnt = likeCount as Int; activity.updateLikeView() }
                    PostDetailActivity.followUserStatusChangedCallback = { record.announce_type; Unit }
                    // Navigation starts before the click is reported.
                    activity.buildPostcard("/post/postDetail").withLong("aid", record.aid).navigation()
                    val pageConfig = PageConfig(activity.currentPage, activity.sourceLocationPage)
                    val aid = record.aid
                    val title = record.title
                    // A missing author is reported as blank id and name.
                    val authorId = record.author?.author_id ?: ""
                    val authorName = record.author?.author_name ?: ""
                    // Report the click on the post
                    if (TrackEvents.hasPageConfig(pageConfig)) {
                        // For an id of zero or less, open_page keeps whatever the config already
                        // held.
                        if (aid > 0L) {
                            pageConfig.openPage = "post"
                        }
                        val params = EventParams(25)
                        params.put(pageConfig.currentPage, "page_type")
                        params.put(pageConfig.sourceLocation, "source_location")
                        params.put(pageConfig.openPage, "open_page")
                        params.put("view_post", "module_name")
                        params.put("", "button_name")
                        AnalyticsTracker.addTipParams(params, "1222.84.2.1.45511")
                        params.put(aid, "post_id")
                        params.put(title, "post_title")
                        params.put(authorName, "post_author")
                        params.put(authorId, "author_id")
                        AnalyticsTracker.trackEvent("click", params.build())
                    }
                }
            }
            4 -> run {
                val v = input as View
                // Code 1 of PhotoDetailsSupplier is built and run only inside the login-gated
                // block.
                activity.mustLogin { PhotoDetailsSupplier(activity, 1)() }
            }
            else -> run {
                // Any code other than 0 to 4 reaches this branch.
                val v = input as View
                // Nothing opens unless both the record and its share info exist.
                activity.record?.let { record ->
                    record.share_info?.let { shareInfo ->
                        val host = activity
                        SimplyShareDialog(activity.currentPage, activity.sourceLocationPage).apply {
                            shareTitle = shareInfo.share_title
                            sharePrefix = shareInfo.share_content
                            // Only image posts share a picture, and only the first one; a missing
                            // or empty list leaves shareImageUrl unset.
                            if (host.record?.isImagePost() == true) {
                                host.record?.img_info?.let {
                                    it.getOrNull(0)?.let { info ->
                                        shareImageUrl = info.url.orEmpty()
                                    }
                                }
                            }
                            shareLink = shareInfo.share_url
                            // The post id is passed as startTime, 0 if the record is gone.
                            startTime = host.record?.aid ?: 0L
                            // Each dialog gets a new callback manager.
                            callbackManager = CallbackManager.Factory.create()
                            host.record?.let {
                                parseData(it)
                            }
                        }.show(activity.supportFragmentManager, "shareDialog")
                    }
                }
            }
        }
    }

}
