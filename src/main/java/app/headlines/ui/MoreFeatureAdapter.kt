/*
 * Binds up to fifteen headline threads into cards with a rounded cover and the title laid over the
 * image. Each full bind loads the first image with Coil and rounds it both on the view and in the
 * loaded image. It shows the overlay title, hides the plain one, and hides time and likes for
 * threads whose region differs from the locale. Clicks go through MoreFeatureClickListener to the
 * view's item, more and like callbacks, and payload updates touch only the like count.
 */
package app.headlines.ui

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import app.headlines.HeadlineIds
import res.HeadlineLayouts
import app.launch.ThreadTextHelper
import com.mi.global.bbslib.commonbiz.extentions.TimeFormatter
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.headlines.view.HeadlinesMoreFeatureView
import com.mi.global.bbslib.postdetail.util.PostDetailIconUtils
import com.mi.global.bbslib.commonui.utils.CornerUtils

/**
 * 更多咨询列表适配器
 */
class MoreFeatureAdapter private constructor(
    val featureView: HeadlinesMoreFeatureView,
    val dataList: MutableList<HeadlinesModel.Data.Thread>
) : BaseQuickAdapter<HeadlinesModel.Data.Thread, BaseViewHolder>(
    layoutResId = HeadlineLayouts.hdl_item_more_feature,
    data = dataList
) {

    /**
     * The same new list is handed to the base adapter and kept as dataList, which getDefItemCount
     * reads.
     */
    constructor(featureView: HeadlinesMoreFeatureView) : this(featureView, ArrayList())

    override fun convert(holder: BaseViewHolder, item: HeadlinesModel.Data.Thread) {

        val imageCover = holder.getView<ImageView>(HeadlineIds.imageCover)
        val tvFeatureTitle = holder.getView<CommonTextView>(HeadlineIds.tvFeatureTitle)
        val imageMore = holder.getView<ImageView>(HeadlineIds.imageMore)
        val tvLikeCount = holder.getView<CommonTextView>(HeadlineIds.tvLikeCount)
        val tvTime = holder.getView<CommonTextView>(HeadlineIds.tvTime)
        val groupImgText = holder.getView<Group>(HeadlineIds.groupImgText)
        val tvFeatureTitleOnImg = holder.getView<CommonTextView>(HeadlineIds.tvFeatureTitleOnImg)

        val imageUrl = item.img_info?.firstOrNull()?.url
        val forumRegionRaw = item.region_info?.region?.lowercase()
        // The region is lowercased first; a null or blank region, or one equal to the locale,
        // keeps time and likes visible.
        val forumRegionName = if (forumRegionRaw.isNullOrBlank() || forumRegionRaw == LocaleHelper.locale) {
            null
        } else {
            LocaleHelper.getCountryName(forumRegionRaw)
        }
        // Also true when getCountryName returns null or blank for a foreign region.
        val cdnEnabled = forumRegionName.isNullOrBlank()

        // Corners are rounded twice with the value from getDp8: once on the view itself and once
        // through Coil's transformation of the loaded image.
        CornerUtils.setRadius(imageCover, DpLazyHolder.getDp8())
        imageCover.load(imageUrl) {
            placeholder(DrawableResources2.cu_ic_img_placeholder)
            error(DrawableResources2.cu_ic_img_placeholder)
            transformations(RoundedCornersTransformation(DpLazyHolder.getDp8().toFloat()))
        }

        // Uses the adapter's own context rather than featureView's. The plain title is bound and
        // then hidden, so only the overlay title shows.
        tvFeatureTitle.text = ThreadTextHelper.buildTitleSpannable(item, context)
        tvFeatureTitle.setLineSpacing(0f, 1.1f)
        tvFeatureTitle.visibility = View.GONE
        groupImgText.visibility = View.VISIBLE
        tvFeatureTitleOnImg.text = ThreadTextHelper.buildTitleSpannable(item, context)
        tvFeatureTitleOnImg.setLineSpacing(0f, 1.1f)
        tvTime.text = item.create_time_format ?: ""
        tvTime.contentDescription = TimeFormatter.format(item.create_time)
        // Counts above 999 show as "999+", so 1000 and 5000 read the same.
        tvLikeCount.text = if (item.like_cnt > 999) "999+" else item.like_cnt.toString()
        PostDetailIconUtils.applyLikeIcon(tvLikeCount, item.like, item.like_cnt, true, 20)
        tvTime.visibility = if (cdnEnabled) View.VISIBLE else View.GONE
        tvLikeCount.visibility = if (cdnEnabled) View.VISIBLE else View.GONE

        // Type 0 goes to onItemClickListener, type 1 to onMoreClickListener and type 2 to
        // onLikeClickListener.
        holder.itemView.setOnClickListener(MoreFeatureClickListener(featureView, item, type = 0))
        imageMore.setOnClickListener(MoreFeatureClickListener(featureView, item, type = 1))
        tvLikeCount.setOnClickListener(MoreFeatureClickListener(featureView, item, type = 2))
    }

    override fun getDefItemCount(): Int {
        // Caps the rows at fifteen; a shorter list shows all of its items.
        return dataList.size.coerceAtMost(15)
    }

    /**
     * Payload updates refresh only the like count, taken from the payloads.
     */
    override fun convert(holder: BaseViewHolder, item: HeadlinesModel.Data.Thread, payloads: List<Any>) {
        val tvLikeCount = holder.getView<CommonTextView>(HeadlineIds.tvLikeCount)
        ThreadTextHelper.bindLikeCount(tvLikeCount, payloads)
    }
}
