/*
 * Binds headline threads into feature cards, showing at most four. A full bind sizes the cover
 * from two lazily computed dimensions shared by all rows, loads the first image with Coil, and
 * fills in the title, time and like count. It hides time and likes for threads from another
 * region. The card, the more icon and the like count each get a ThreadClickListener with a
 * different kind, and payload updates refresh only the like count.
 */
package app.headlines.ui

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import app.headlines.HeadlineIds
import res.HeadlineLayouts
import app.launch.ThreadTextHelper
import com.mi.global.bbslib.commonbiz.extentions.TimeFormatter
import coil.load
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.headlines.view.HeadlinesFeatureView
import com.mi.global.bbslib.postdetail.util.PostDetailIconUtils

class HeadlinesFeatureAdapter private constructor(
    val featureView: HeadlinesFeatureView,
    val dataList: MutableList<HeadlinesModel.Data.Thread>
) : BaseQuickAdapter<HeadlinesModel.Data.Thread, BaseViewHolder>(
    layoutResId = HeadlineLayouts.hdl_item_feature,
    data = dataList
) {

    /**
     * The same new list is handed to the base adapter and kept as dataList, which getDefItemCount
     * reads.
     */
    constructor(featureView: HeadlinesFeatureView) : this(featureView, ArrayList())

    val ratio = 100f / 70f

    /**
     * Computed once on first access and then reused for every row; the two lazies differ only in
     * FeatureSizeLookup's second argument.
     */
    private val imageWidthLazy =
        lazy(FeatureSizeLookup(this, 0))

    private val imageHeightLazy =
        lazy(FeatureSizeLookup(this, 1))

    val imageWidth: Int get() = imageWidthLazy.value

    override fun convert(holder: BaseViewHolder, item: HeadlinesModel.Data.Thread) {

        val cardView = holder.getView<CardView>(HeadlineIds.cardView)
        val imageFeature = holder.getView<ImageView>(HeadlineIds.imageFeature)
        val tvFeatureTitle = holder.getView<CommonTextView>(HeadlineIds.tvFeatureTitle)
        val imageMore = holder.getView<ImageView>(HeadlineIds.imageMore)
        val tvLikeCount = holder.getView<CommonTextView>(HeadlineIds.tvLikeCount)
        val tvTime = holder.getView<CommonTextView>(HeadlineIds.tvTime)

        // A null list, an empty list or a null url all give null, which Coil loads as a failure,
        // so the error drawable is shown.
        val imageUrl = item.img_info?.firstOrNull()?.url
        val forumRegionRaw = item.region_info?.region?.lowercase()
        // The region is lowercased before comparing, so a region of "IN" with a locale of "in"
        // gives null, which keeps time and likes visible.
        val forumRegionName = if (forumRegionRaw.isNullOrBlank() || forumRegionRaw == LocaleHelper.locale) {
            null
        } else {
            LocaleHelper.getCountryName(forumRegionRaw)
        }
        // True for a missing, blank or same-locale region, or for a region with no country name.
        val cdnEnabled = forumRegionName.isNullOrBlank()

        val params = imageFeature.layoutParams
        // Every row gets the same cached size written into its layout params before the image load
        // starts.
        params.width = imageWidthLazy.value.toInt()
        params.height = imageHeightLazy.value.toInt()

        imageFeature.load(imageUrl) {
            placeholder(DrawableResources2.cu_ic_img_placeholder)
            error(DrawableResources2.cu_ic_img_placeholder)
        }

        tvFeatureTitle.text = ThreadTextHelper.buildTitleSpannable(item, featureView.context)
        tvFeatureTitle.setLineSpacing(0f, 1.1f)
        tvTime.text = item.create_time_format ?: ""
        tvTime.contentDescription = TimeFormatter.format(item.create_time)
        // A count of 1000 shows as "999+", while 999 shows as "999".
        tvLikeCount.text = if (item.like_cnt > 999) "999+" else item.like_cnt.toString()
        PostDetailIconUtils.applyLikeIcon(tvLikeCount, item.like, item.like_cnt, true, 20)
        tvTime.visibility = if (cdnEnabled) View.VISIBLE else View.GONE
        tvLikeCount.visibility = if (cdnEnabled) View.VISIBLE else View.GONE

        imageMore.setOnClickListener(ThreadClickListener(featureView, item, kind = 0))
        tvLikeCount.setOnClickListener(ThreadClickListener(featureView, item, kind = 1))
        holder.itemView.setOnClickListener(ThreadClickListener(featureView, item, kind = 2))
    }

    override fun getDefItemCount(): Int {
        // A list of six threads shows only the first four rows.
        return dataList.size.coerceAtMost(4)
    }

    /**
     * Used for payload updates: only the like count is refreshed, and image, title and listeners
     * are left as they were.
     */
    override fun convert(holder: BaseViewHolder, item: HeadlinesModel.Data.Thread, payloads: List<Any>) {
        val tvLikeCount = holder.getView<CommonTextView>(HeadlineIds.tvLikeCount)
        ThreadTextHelper.bindLikeCount(tvLikeCount, payloads)
    }
}
