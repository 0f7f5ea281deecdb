/*
 * Each thread is shown as a feature row whose full bind sets the cover, title spannable, time,
 * capped like count and icon, and wires three click targets to listener properties of the feature
 * view. The listeners are read when a tap happens, so ones set after binding still apply and an
 * unset one ignores the tap. The payload bind only redraws the like count and icon.
 */
package headlines

import android.widget.ImageView
import app.headlines.HeadlineIds
import res.HeadlineLayouts
import app.launch.ThreadTextHelper
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.extentions.TimeFormatter
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.headlines.view.HeadlinesSpecialTopicsView
import com.mi.global.bbslib.postdetail.util.PostDetailIconUtils

/**
 * The special topics of the headlines page, in the feature card: cover, title, time and likes;
 * the row, its more button and its like count report to the view's listeners.
 */
class SpecialTopicsAdapter private constructor(
    val featureView: HeadlinesSpecialTopicsView,
    val dataList: MutableList<HeadlinesModel.Data.Thread>
) : BaseQuickAdapter<HeadlinesModel.Data.Thread, BaseViewHolder>(
    layoutResId = HeadlineLayouts.hdl_item_feature,
    data = dataList
) {

    /**
     * The public constructor hands a fresh ArrayList to the base adapter as its backing data.
     */
    constructor(featureView: HeadlinesSpecialTopicsView) : this(featureView, ArrayList())

    override fun convert(holder: BaseViewHolder, item: HeadlinesModel.Data.Thread) {
        val imageFeature = holder.getView<ImageView>(HeadlineIds.imageFeature)
        val tvFeatureTitle = holder.getView<CommonTextView>(HeadlineIds.tvFeatureTitle)
        val imageMore = holder.getView<ImageView>(HeadlineIds.imageMore)
        val tvLikeCount = holder.getView<CommonTextView>(HeadlineIds.tvLikeCount)
        val tvTime = holder.getView<CommonTextView>(HeadlineIds.tvTime)

        // A thread with no images passes null, and the placeholder stands in both while loading
        // and on error.
        imageFeature.load(item.img_info?.firstOrNull()?.url) {
            placeholder(DrawableResources2.cu_ic_img_placeholder)
            error(DrawableResources2.cu_ic_img_placeholder)
            transformations(RoundedCornersTransformation(DpLazyHolder.getDp8().toFloat()))
        }
        tvFeatureTitle.text = ThreadTextHelper.buildTitleSpannable(item, context)
        // A missing formatted time clears the text instead of keeping a recycled row's.
        tvTime.text = item.create_time_format ?: ""
        tvTime.contentDescription = TimeFormatter.format(item.create_time)
        // Counts above 999 are capped: 1200 shows 999+, while 999 still shows 999.
        tvLikeCount.text = if (item.like_cnt > 999) "999+" else item.like_cnt.toString()
        PostDetailIconUtils.applyLikeIcon(tvLikeCount, item.like, item.like_cnt, true, 20)

        // Each bind replaces the row's listeners, so a recycled row reports the thread it was last
        // bound to.
        holder.itemView.setOnClickListener { featureView.onItemClickListener?.invoke(item) }
        imageMore.setOnClickListener { featureView.onMoreClickListener?.invoke(item) }
        tvLikeCount.setOnClickListener { featureView.onLikeClickListener?.invoke(item) }
    }

    /**
     * A like payload (the updated thread) refreshes only the like count.
     */
    override fun convert(holder: BaseViewHolder, item: HeadlinesModel.Data.Thread, payloads: List<Any>) {
        // The payload contents are not read; cover, title, time and click listeners keep what the
        // full bind set.
        val tvLikeCount = holder.getView<CommonTextView>(HeadlineIds.tvLikeCount)
        tvLikeCount.text = if (item.like_cnt > 999) "999+" else item.like_cnt.toString()
        PostDetailIconUtils.applyLikeIcon(tvLikeCount, item.like, item.like_cnt, true, 20)
    }
}
