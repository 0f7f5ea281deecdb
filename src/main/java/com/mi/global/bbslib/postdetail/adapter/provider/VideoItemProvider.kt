/*
 * Binds feed-video rows in the post detail list. Each bind widens the row past its parent with
 * negative margins and applies the shared binding from PostDetailItemProvider. It then sizes and
 * loads the cover of the first video_info entry and sets a click that tracks the item and
 * navigates to the video detail route. Only the first video entry is ever used. Page names are
 * copied from the activity once, at construction. Partial updates with payloads run the base
 * convert and then the callback's applyPayload.
 */
package com.mi.global.bbslib.postdetail.adapter.provider

import com.mi.global.bbs.homepage.HomepageHelpers
import models.PageConfig
import app.talvozo.TrackEvents
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonbiz.utils.activityDpToPx
import com.mi.global.bbslib.commonbiz.utils.YoutubeUtils
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.PostDetailAdapter
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.xiaomi.accountsdk.utils.UIUtils
import app.res3.LayoutIds
import app.res3.ViewIds
import com.mi.global.bbslib.commonui.utils.CornerUtils
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class VideoItemProvider constructor(
    adapter: PostDetailAdapter,
    val callback: PostDetailItemProvider,
    val activity: PostDetailActivity
) : BaseItemProvider<PostDetailListItemWrapper>() {

    // width of the video cover, computed once on first use
    private val itemWidth: Int by lazy {
        // Example: with a screen 1080 px wide at density 3, 56 dp is 168 px, so itemWidth is 912
        // px.
        activity.getDisplayMetrics2().widthPixels - activity.activityDpToPx(56.0f)
    }
    var curPage = ""
    var sourcePage = ""

    /**
     * These are copied once here, so later changes to the activity's page fields do not reach this
     * provider.
     */
    init {
        this.curPage = activity.curPage
        this.sourcePage = activity.sourcePage
    }

    override fun convert(
        helper: BaseViewHolder,
        item: PostDetailListItemWrapper
    ) {
        val context = helper.itemView.context
        val layoutParams = helper.itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // Negative 14 dp margins on both sides extend the row 14 dp past each edge of its
            // parent. This only applies when the params are MarginLayoutParams.
            layoutParams.setMarginStart(-UIUtils.dp2px(14f, context).toInt())
            layoutParams.setMarginEnd(-UIUtils.dp2px(14f, context).toInt())
        }
        val videoImg: ImageView = helper.getView(ViewIds.videoImg)
        val videoTitle: TextView = helper.getView(ViewIds.videoTitle)
        val videoPlay: View = helper.getView(ViewIds.videoPlay)
        val videoView: View = helper.getView(ViewIds.videoView)

        // The shared binding runs before the empty check, so rows without video still get the
        // common item binding.
        callback.bindItem(helper, item)
        val item = item.itemData
        val videoInfoList = item?.video_info
        // The title view is hidden on every bind, including after the async title lookup below.
        videoTitle.visibility = View.GONE

        CornerUtils.setRadius(videoImg, CommonUtils.dpToPx(this.context, 11f))

        // When itemData is null or has no video_info, the method returns without sizing the cover,
        // loading it, setting the click or setting the content description.
        if (videoInfoList.isNullOrEmpty()) {
            return
        }


        videoImg.layoutParams.width = itemWidth
        // The height is 0.592 of the width. Example: 912 × 0.592 = 539.9, which truncates to 539
        // px.
        videoImg.layoutParams.height = (itemWidth * 0.592f).toInt()
        var coverUri = videoInfoList[0].cover
        // When the cover is empty, a thumbnail URL is built from the video URL instead.
        if (TextUtils.isEmpty(coverUri)) {
            coverUri =
                YoutubeUtils.getYoutubeThumbnailUrl(videoInfoList[0].url)
        }
        Coil.imageLoader(videoImg.context).enqueue(
            ImageRequest.Builder(videoImg.context)
                .data(coverUri)
                .target(videoImg).build()
        )

        var title = ""
        val url = videoInfoList[0].url
        if (YoutubeUtils.isYoutubeUrl(url)) {
            // The lookup is asynchronous. When it returns, the fetched title is stored in
            // videoInfoList[0].title only, and the TextView's text is not set here.
            activity.getHtmlDocTitle(videoInfoList[0].url) {
                title = it?.toString() ?: ""
                videoInfoList[0].title = title
                videoTitle.visibility = View.GONE
            }
        }


        AccessibilityUtils.setButtonRole(videoView)
        // The click tracks the feed item with item.index, then routes to "/post/videoDetail". It
        // passes currentPage and sourceLocation set to curPage, isFirstPage set to false, the post
        // aid and the first video's url.
        videoView.setOnClickListener {
            TrackEvents.trackFeedItem(PageConfig(curPage, sourcePage), item.index, item)
            HomepageHelpers.buildBooleanPostcard(curPage, "currentPage", "/post/videoDetail", "isFirstPage", false)
                .withString("sourceLocation", curPage)
                .withLong("aid", item.aid)
                .withString("videoUrl", url)
                .navigation()
        }
        // The description uses whatever text videoTitle holds at bind time, not the title fetched
        // asynchronously above.
        videoView.setContentDescription(
            this.context.getString(
                StringResourceIds.str_des_video_item_desc,
                videoTitle.text
            )
        )
        (videoImg.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            CommonUtils.activityDpToPx(activity, 12f)
    }

    override val itemViewType: Int get() {
        return PostDetailListItemWrapper.TYPE_FEED_VIDEO
    }

    override val layoutId: Int get() {
        return LayoutIds.pd_discover_list_item_video
    }

    /**
     * The payload path runs the base implementation first, then lets the shared provider apply the
     * payloads to the same holder.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: PostDetailListItemWrapper,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        callback.applyPayload(helper, item, payloads)
    }
}
