/*
 * Handles asynchronous results for VideoDetailActivity, and the flag decides how the single
 * untyped argument is read. Flags 0 and 1 both read it as an Int growth amount and show a toast
 * only when that amount is positive. Any other flag reads it as a nullable
 * ShortContentDetailModel. It stores the model on the activity, reports a view event and hands the
 * post aid to commonViewModel. It then fills the video page's comment count, follow button, author
 * line, summary and avatar from that model.
 */
package com.mi.global.bbslib.postdetail.ui

import analytics.EventParams
import android.view.View
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.tencent.mmkv.MMKV
import formatter.CommentFormatter
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class VideoDetailCallback(
    val activity: VideoDetailActivity,
    val flag: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (flag) {
            0 -> {
                // The cast fails at runtime unless the caller passes a non-null Int for flags 0
                // and 1.
                val cashNum = p1 as Int
                activity.apply {
                    // A zero or negative amount shows nothing.
                    if (cashNum > 0) {
                        toast(
                            HomepageHelpers.concatWithInt(
                                cashNum,
                                resources.getString(StringResourceIds.str_growth_finish_text1),
                                resources.getString(StringResourceIds.str_growth_finish_text2)
                            )
                        )
                    }
                }
            }
            1 -> {
                val cashNum = p1 as Int
                activity.apply {
                    if (cashNum > 0) {
                        toast(
                            HomepageHelpers.concatWithInt(
                                cashNum,
                                resources.getString(StringResourceIds.str_growth_finish_text1),
                                resources.getString(StringResourceIds.str_growth_finish_text2)
                            )
                        )
                    }
                }
            }
            else -> {
                // A null argument is accepted here: the activity's detailModel is still
                // overwritten with null, but none of the view binding below runs.
                val data = p1 as ShortContentDetailModel?
                activity.apply {
                    detailModel = data
                    val currentModel = detailModel
                    // Tracking runs only when the model carries a data block, and it uses the
                    // activity's sourceLocationPage property.
                    if (currentModel?.data != null) {
                        currentModel.data?.let { trackViewPost(sourceLocationPage, it) }
                    }
                    // The post's aid is handed to commonViewModel.threadId once the detail arrives.
                    detailModel?.data?.let { commonViewModel.threadId = it.aid }
                    if (data != null) {
                        val videoInfoList = data.data?.video_info
                        // Only the first video entry is read, and a missing data block or list
                        // gives null.
                        val videoInfo = if (data.data != null && videoInfoList != null) {
                            videoInfoList[0]
                        } else {
                            null
                        }
                        videoInfo?.url
                        binding.titleBar.backBtn.setImageResource(DrawableResources2.cu_ic_back_white)
                        binding.nameText.text = data.data?.comment_cnt.toString()
                        // Tapping the comment count opens the video comment page as not the first
                        // page, with the whole model serialized to JSON under jsonIntentData. The
                        // data check runs again at click time, so a model without data opens
                        // nothing.
                        val clickHandler = View.OnClickListener {
                            if (data.data != null) {
                                val sourceLocationPage = getSourceLocationPage()
                                val postcard = HomepageHelpers.buildPostcard(
                                    "/post/videoCommentDetail", "isFirstPage", false, "sourceLocation", sourceLocationPage
                                )
                                postcard.withString("jsonIntentData", jsonConverter.toJson(data)).navigation()
                            }
                        }
                        AccessibilityUtils.setButtonRole(binding.nameText)
                        binding.nameText.setOnClickListener(clickHandler)
                        // Screen readers get a formatted comment count, which falls back to 0 when
                        // comment_cnt is missing.
                        binding.nameText.contentDescription =
                            CommentFormatter.formatCount(data.data?.comment_cnt ?: 0, this)
                        bindLikeState(data)
                        binding.avatarImage.apply {
                            // The follow button is hidden on the viewer's own post, meaning the
                            // user is logged in and the id stored in MMKV under key_user_id equals
                            // the post's user_id.
                            if (AccountSessionManager.isLoggedIn() && MMKV.defaultMMKV()
                                    .decodeString("key_user_id", "") == data.data?.user_id
                            ) {
                                this.visibility = View.INVISIBLE
                            } else {
                                // A missing follow status counts as not followed. In that case the
                                // button shows and opens VideoDetailClickListener with flag 2,
                                // while a followed author gets a hidden button with its listener
                                // cleared.
                                val isFollow = data.data?.author?.follow_status ?: false
                                this.visibility = if (isFollow) View.INVISIBLE else View.VISIBLE
                                AccessibilityUtils.setButtonRole(this)
                                if (isFollow) {
                                    setOnClickListener(null)
                                } else {
                                    setOnClickListener(VideoDetailClickListener(activity, 2))
                                }
                            }
                        }
                        binding.statusText.text = "@${data.data?.author?.author_name}"
                        binding.contentText.initWidth(this.contentWidth)
                        // The summary is limited to three lines at the activity's contentWidth,
                        // and its text is only set when the model has a summary.
                        binding.contentText.setMaxLines(3)
                        val summary = data.data?.summary
                        if (summary != null) {
                            binding.contentText.setOriginalText(CommonUtils.fromHtmlCompat(summary))
                        }
                        binding.avatarFrame.loadAvatar(
                            data.data?.author?.head_url,
                            data.data?.author?.avatar_pendant_url
                        )
                        // Tapping the avatar frame uses flag 0 of VideoDetailClickListener, unlike
                        // the follow button's flag 2.
                        binding.avatarFrame.setOnClickListener(
                            VideoDetailClickListener(
                                this,
                                0
                            )
                        )
                    }
                }
            }
        }
    }

    // Reports a "view_post" event for the given post.
    private fun trackViewPost(sourceLocationPage: String?, postData: ShortContentDetailModel.Data) {
        // Parameters are added one by one and only built at the end, and put takes the value
        // before the key name.
        val params = EventParams(25)
        AnalyticsTracker.addPageType(params, "post")
        AnalyticsTracker.addTipParams(params, "1222.5.0.0.28195")
        params.put(sourceLocationPage, "source_location")
        AnalyticsTracker.addShortContentDataParams(params, postData)
        // post_goods is always reported as 0 from here.
        params.put(0, "post_goods")
        AnalyticsTracker.trackEvent("view_post", params.build())
    }
}
