/*
 * Posts a reply from the reply-detail screen, first logging a like-comment analytics event when
 * the post's detail data is loaded.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody

class LikeCommentAction(
    private val activity: ReplyDetailActivity,
    private val commentAuthor: String,
    private val likeNum: Int,
    private val callback: () -> Unit,
    private val body: RequestBody
) : () -> Unit {

    override fun invoke() {
        val detailModel: ShortContentDetailModel? = activity.detailModel
        // Tracking is skipped when the detail model or its data is null, but the reply is posted
        // either way.
        if (detailModel != null) {
            val reportScCommentDetail: ShortContentDetailModel.Data? = detailModel.data
            if (reportScCommentDetail != null) {
                // The post type is "article" for PC rich text and "shortpost" otherwise.
                val pairParamMap = HomepageHelpers.pairParamMap("post_type", if (reportScCommentDetail.isPCRichText()) "article" else "shortpost", "comment_author", commentAuthor)
                pairParamMap.put(likeNum, "already_got_like_num")
                AnalyticsTracker.trackEvent("LikeComment", pairParamMap.build())
            }
        }
        val viewModel = activity.postDetailViewModel
        // The callback is stored on the view model before postReply runs, and the request carries
        // the CSRF token from UserCache.
        viewModel.loadingGuard = callback
        activity.postDetailViewModel.postReply(UserCache.getCsrfToken(), body)
    }
}
