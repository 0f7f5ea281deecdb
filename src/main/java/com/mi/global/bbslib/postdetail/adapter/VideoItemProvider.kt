/*
 * Binds the video row of a post detail from the first entry of the post's video_info, showing its
 * title and cover. On tap it tracks a video start and opens the video detail screen. The cover's
 * width is the screen width minus 28dp, and its height is a fixed fraction of that. Both values
 * are computed once through WidthSupplier2 and cached per provider. Page and source values for
 * tracking and navigation are read from the hosting activity.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbs.homepage.HomepageHelpers
import models.PageConfig
import app.talvozo.TrackEvents
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import app.res3.LayoutIds
import app.res3.ViewIds
import kotlin.Lazy
import com.mi.global.bbslib.commonui.utils.CornerUtils

class VideoItemProvider(
        private val adapter: PostDetailAdapter,
        val activity: PostDetailActivity
) : BaseItemProvider<PostDetailListItemWrapper>() {
    /**
     * WidthSupplier2 reads this when computing itemWidth, so the first access to itemWidth also
     * initializes it.
     */
    internal  val screenWidth: Lazy<Int> = lazy(WidthSupplier2(this,0))

    private   val itemWidth: Lazy<Int> = lazy(WidthSupplier2(this,1))

    override val layoutId: Int get() {
        return LayoutIds.pd_item_video_view
    }

    override val itemViewType: Int get() {
        return PostDetailListItemWrapper.TYPE_VIDEO
    }

    override  fun convert(helper: BaseViewHolder, item: PostDetailListItemWrapper) {
        val detailModel = item.shortContentDetailModel
        // Only the first video is used. A missing or empty list yields an empty title, cover and
        // URL.
        val videoInfo = detailModel?.data?.video_info?.getOrNull(0)
        val title = videoInfo?.title?: ""
        val img = videoInfo?.cover?: ""
        val videoUrl = videoInfo?.url?: ""

        val ivPlay = helper.getView<ImageView>(ViewIds.videoImg)
        val title2 = helper.getView<TextView>(ViewIds.videoTitle)
        with(helper.itemView) {
            // Without a title, the view is hidden and its text cleared, so a recycled row does not
            // show an old title.
            if (title.isNotBlank()) {
               title2.text = title
                title2.visibility = View.VISIBLE
            } else {
                title2.visibility = View.GONE
                title2.text = ""
            }
            val ivContentParams = ivPlay.getLayoutParams()
            ivContentParams.width = itemWidth.value
            val ivContentParams2 = ivPlay.getLayoutParams()
            // The height keeps a 0.592 ratio to the width. For example, a 1080px screen at density
            // 3 gives a width of 1080 - 84 = 996px and a height of 589px.
            ivContentParams2.height = (itemWidth.value * 0.592F).toInt()

            CornerUtils.setRadius(ivPlay, CommonUtils.dpToPx(this.context, 11.0F))

            val layoutParams = ivPlay.getLayoutParams() as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = CommonUtils.dpToPx(this.context, 6.0F)

            // The placeholder shows while loading and also on error, which covers an empty cover
            // URL.
            ivPlay.context.imageLoader.enqueue(
                    ImageRequest.Builder(ivPlay.context).data(img).target(ivPlay)
                            .placeholder(DrawableResources.pd_ic_img_placeholder)
                            .error(DrawableResources.pd_ic_img_placeholder).build()
            )
            helper.itemView.setOnClickListener {
                // The config is built at tap time, so it uses the activity's page values at that
                // moment.
                val pageConfig = PageConfig(activity.curPage, activity.sourcePage)
                TrackEvents.trackVideoClick(0, item.shortContentDetailModel, videoUrl, "post_videostart", pageConfig)
                val aid = item.shortContentDetailModel?.data?.aid ?: 0L
                val sourceLocation = activity.curPage
                // sourceLocation is set twice; the later value, the activity's source page, wins.
                HomepageHelpers.buildBooleanPostcard(sourceLocation, "currentPage", "/post/videoDetail", "isFirstPage", false)
                    .withString("sourceLocation", sourceLocation)
                    .withLong("aid", aid)
                    .withString("sourceLocation", activity.sourcePage)
                    .withString("videoUrl", videoUrl)
                    .navigation()
            }
            // The description embeds the title, which may be empty.
            helper.itemView.setContentDescription(context.getString(StringResourceIds.str_des_video_item_desc,title))

        }
    }

}
