/*
 * Binds the featured-post title row in the post-detail list and handles taps on it. Binding shows
 * the item's title and flips the arrow for right-to-left locales. A tap opens the item's link in
 * one of two ways. When RegionLinks yields both a region code and a region name, it opens the link
 * region-specifically. Otherwise it opens the link through LinkManager and may log a click
 * analytics event. A long press shows a styled snackbar hint.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.utils.RegionLinks
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.IdResources
import com.mi.global.bbslib.commonui.LayoutResources
import com.mi.global.bbslib.commonui.StringResourceIds
import app.resources2.DesignResourceIds
import analytics.EventParams
import app.talvozo.PageRegistry
import com.google.android.material.snackbar.Snackbar
import models.PageConfig
import java.util.Locale

class FeaturedPostTitleProvider(
    val adapter: PostDetailAdapter
) : BaseItemProvider<PostDetailListItemWrapper>() {

    /**
     * Ties this provider to wrapper items of TYPE_FEATURE_POST.
     */
    override val itemViewType: Int get() {
        return PostDetailListItemWrapper.TYPE_FEATURE_POST
    }

    override val layoutId: Int get() {
        return LayoutResources.pd_single_title_layout
    }

    override fun convert(viewHolder: BaseViewHolder, baseItem: PostDetailListItemWrapper) {
        val wrapper = baseItem
        val featurePostItem = wrapper.featurePostItem

        val displayTitle = IdResources.pdListItemTitle
        // If the wrapper has no featured item or the item has no title, the row shows empty text.
        val title = featurePostItem?.title ?: ""
        viewHolder.setText(displayTitle, title)

        // Mirror the arrow for right-to-left locales
        val arrowView = viewHolder.getView<ImageView>(IdResources.pdListItemArrow)
        val layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            arrowView.rotation = 180f
        }
    }

    /**
     * super.onClick runs first, before any link handling.
     */
    override fun  onClick(helper: BaseViewHolder, view: View, data: PostDetailListItemWrapper, position: Int) {

        val wrapper = data
        super.onClick(helper, view, wrapper, position)

        val featurePostItem = wrapper.featurePostItem
        // If the item is missing or its link is null or blank, nothing is opened or logged.
        if (featurePostItem != null && !featurePostItem.link.isNullOrBlank()) {

            val str_region_code: String? = RegionLinks.regionCode(featurePostItem.region_info)
            val str_region_name: String? = RegionLinks.regionName(featurePostItem.region_info)

            // Both region values must be non-blank; if either is missing, the generic link path
            // below is taken. Only that fallback path logs analytics.
            if (!str_region_name.isNullOrBlank() && !str_region_code.isNullOrBlank()) {
                RegionLinks.openInRegion(
                    adapter.context,
                    str_region_code,
                    str_region_name,
                    featurePostItem.link
                )
            } else {
                // The value returned by openLink becomes the third field of the PageConfig used
                // for analytics.
                val displayName = LinkManager.openLink(
                    context, featurePostItem.link, adapter.currentPage, false
                )

                val pageConfig = PageConfig(
                    adapter.currentPage,
                    adapter.sourceLocation,
                    displayName
                )

                // The sequence is one-based, so index 0 gives 1 and index 4 gives 5. A null index
                // also gives 1.
                val int_Position: Int = (featurePostItem.index ?: 0) + 1

                val postTitle: String? = featurePostItem.title

                val currentPage = adapter.currentPage
                val postId: Long? = featurePostItem.post_id
                val linkUrl = featurePostItem.link

                // The event is sent only when the page is not excluded and the registry has a
                // config for the current page.
                if (!PageRegistry.isExcludedPage(pageConfig)) {
                    val pageViewData = PageRegistry.getPageConfig(currentPage)
                    if (pageViewData != null) {
                        var pageName: String? = null
                        // openPage is overwritten with "post" only for a positive post id. A null
                        // or non-positive id leaves the value PageConfig already holds.
                        if (postId != null && postId > 0) {
                            pageName = "post"
                            pageConfig.openPage = pageName
                        }

                        val clickParams = EventParams(25)
                        // EventParams.put takes the value first and the key second.
                        clickParams.put(pageConfig.currentPage, "page_type")
                        clickParams.put(pageConfig.sourceLocation, "source_location")
                        clickParams.put(pageConfig.openPage, "open_page")
                        clickParams.put("featuredpost", "module_name")

                        clickParams.put("", "button_name")

                        // The tip parameters combine the fixed tip string, the one-based position
                        // and the current page's tip.
                        AnalyticsTracker.addTipParams(clickParams, "1222.5.10.1.34881", int_Position.toString(), pageViewData.pageTip)
                        clickParams.put(int_Position, "sequence")
                        // A null post id is reported as 0.
                        clickParams.put(if (postId != null) postId else 0L, "post_id")
                        clickParams.put(linkUrl, "open_url")
                        clickParams.put(postTitle, "post_title")
                        AnalyticsTracker.trackEvent( "click", clickParams.build())
                    }
                }
            }
        }
    }
    /**
     * Shows the featured-posts hint in a short snackbar, then returns whatever the base class
     * returns for the long press.
     */
    override fun onLongClick(holder: BaseViewHolder, view: View, data: PostDetailListItemWrapper, position: Int): Boolean {
        val wrapper = data
        val str_position = context.getString(StringResourceIds.str_featured_posts_op_tip)
        val snackBar = Snackbar.make(view, str_position, Snackbar.LENGTH_SHORT)
        val snackBarTextId = DesignResourceIds.snackbar_text
        val baseLayout = snackBar.view
        val textView = baseLayout.findViewById<TextView>(snackBarTextId)
        // Allows the hint to use up to five lines.
        textView.setMaxLines(5)
        textView.setTextColor(context.getResources().getColor(CommonUiColors.snackBarText))
        // The background is recoloured by tinting the snackbar's root view instead of replacing
        // its background drawable.
        val tintList = ColorStateList.valueOf(context.getResources().getColor(CommonUiColors.snackBarBg))
        baseLayout.setBackgroundTintList(tintList)
        snackBar.show()

        return super.onLongClick(holder, view, wrapper, position)
    }

}
