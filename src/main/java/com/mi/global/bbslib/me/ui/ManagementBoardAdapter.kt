/*
 * Binds a two-type RecyclerView list of management entries. View type 0 is a full-width
 * activity-management header whose title carries an inline arrow icon. View type 1 is a forum row
 * with logo, name, follower count and a pending-request badge. convert dispatches on the holder's
 * view type, and both branches attach a click listener that navigates with currentPage passed
 * along. Both branches then call updateBottomMargin, so only the last row gets extra bottom
 * spacing.
 */
package com.mi.global.bbslib.me.ui

import com.mi.global.bbs.homepage.HomepageHelpers
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.model.XfcManagementItemWrapper
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonbiz.utils.DimensionUtilsKt
import com.mi.global.bbslib.me.view.SmileyImageSpan
import app.res.ids.DrawableResIds
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import java.util.Locale
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * items is the list handed to the base adapter as its data. currentPage is forwarded in the
 * navigation from both row types.
 */
class ManagementBoardAdapter private constructor(
    val items: MutableList<XfcManagementItemWrapper>,
    val currentPage: String
) : BaseMultiItemQuickAdapter<XfcManagementItemWrapper, BaseViewHolder>(items) {

    /**
     * The public constructor starts the adapter with an empty list.
     */
    constructor(currentPage: String, sourceLocation: String) : this(ArrayList(), currentPage)

    /**
     * Maps the view type values 0 and 1 matched in convert to their layouts.
     */
    init {
        this.addItemType(
            0,
            LayoutResIds.me_item_xfc_management_activity
        )
        this.addItemType(
            1,
            LayoutResIds.me_item_xfc_management_forum
        )
    }

    /**
     * Header height is 21% of the screen width, computed on first use and then cached. For
     * example, a width of 1080 gives (1080 * 0.21).toInt() = 226.
     */
    val headerHeight = lazy { (DimensionUtilsKt.getDisplayMetrics2(context).widthPixels * 0.21).toInt() }

    override fun convert(
        holder: BaseViewHolder,
        item: XfcManagementItemWrapper
    ) {
        val wrapper = item
        when (holder.itemViewType)
        {
            0 -> {
                // The size is set on every bind, so a recycled header view always gets the full
                // width and the cached height.
                val layoutParams = holder.itemView.getLayoutParams()
                // MATCH_PARENT, so the header spans the full list width.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = this.headerHeight.value
                val itemView = holder.itemView
                // The accessibility description falls back to an empty string when the wrapper has
                // no title.
                AccessibilityUtils.setDescription(itemView, wrapper.title ?: "")
                val backgroundView = holder.getView<ImageView>(ViewIds.imageViewBg)
                val titleView = holder.getView<CommonTextView>(ViewIds.tvActivityManagement)
                // In right-to-left the background is mirrored so it faces the reading
                // direction.
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    backgroundView.setScaleX(-1.0f)
                }
                // The title text comes from string resources, not from the wrapper.
                val management_title = context.getString(StringResourceIds.str_activity_management_title)
                // The "[arrow]" placeholder is replaced by an arrow icon span
                val titleWithArrow = (management_title + " [arrow]")
                val spannableString = SpannableString(titleWithArrow)
                // The arrow drawable is also chosen by layout direction, so it points forward in
                // right-to-left locales.
                val xfc_direction = if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    DrawableResIds.me_xfc_management_next_rtl
                } else {
                    DrawableResIds.me_xfc_management_next
                }
                val resources = context.resources
                val arrowDrawable = resources.getDrawable(xfc_direction, null)
                // If the drawable cannot be loaded, no span is set and the literal placeholder
                // text stays visible.
                if (arrowDrawable != null) {
                    // Bounds make the drawable a square of dp6 pixels so it sits inline with the
                    // text.
                    val arrowSize = DpLazyHolder.getDp6()
                    arrowDrawable.setBounds(0, 0, arrowSize, arrowSize)
                    val arrowSpan = SmileyImageSpan(arrowSize, arrowDrawable)
                    // The span covers exactly the 7 characters of the placeholder, from its found
                    // index onward.
                    val arrowIndex = titleWithArrow.indexOf("[arrow]")
                    if (arrowIndex >= 0) {
                        spannableString.setSpan(arrowSpan, arrowIndex, arrowIndex + 7, 1)
                    }
                }
                titleView.setText(spannableString)
                // The content description omits the placeholder, so screen readers read only the
                // title.
                titleView.setContentDescription(management_title)
                // Resets line spacing to no extra space and a multiplier of 1.
                titleView.setLineSpacing(0.0f, 1.0f)
                holder.itemView.setOnClickListener {
                    // The adapter's currentPage goes as both the currentPage and the
                    // sourceLocation extra.
                    HomepageHelpers.buildBooleanPostcard(
                        currentPage,
                        "currentPage", "/xfc/xfcActManagementList",
                        "isFirstPage", false
                    ).withString("sourceLocation", currentPage)
                        .navigation()
                }
                // Called on every bind because a recycled holder may move to or from the last
                // position.
                this.updateBottomMargin(holder)
            }
            1 ->
            {
                // managementItem may be null. The fields below then fall back to an empty name,
                // zero counts, a null logo and id 0.
                val value = wrapper.managementItem
                val forumIconView = holder.getView<ImageView>(ViewIds.forumIcon)
                val forumNameView = holder.getView<CommonTextView>(ViewIds.forumText)
                val followersView = holder.getView<CommonTextView>(ViewIds.forumNumberText)
                val requestCountView = holder.getView<CommonTextView>(ViewIds.requestCountView)
                val logo = value?.logo
                // The logo loads asynchronously through Coil's shared loader, with the same
                // placeholder drawable shown while loading and on error.
                val imageLoader = Coil.imageLoader(forumIconView.context)
                val imageRequestBuilder = ImageRequest.Builder(forumIconView.context)
                imageRequestBuilder.data(logo)
                imageRequestBuilder.target(forumIconView)
                imageRequestBuilder.placeholder(DrawableResources2.cu_ic_img_placeholder)
                imageRequestBuilder.error(DrawableResources2.cu_ic_img_placeholder)
                imageLoader.enqueue(imageRequestBuilder.build())
                forumNameView.setText(value?.xfcName ?: "")
                followersView.setText(context.getString(StringResourceIds.forum_list_followers_count, value?.membership ?: 0))
                val requestNum = value?.requestNum ?: 0
                // Counts above 999 are capped in the text. For example, 1500 shows as 999+ while
                // 42 shows as 42.
                requestCountView.setText(context.getString(StringResourceIds.str_request_count, if (requestNum > 999) "999+" else requestNum.toString()
                ))
                // The badge is GONE, so it takes no space when there are no
                // requests.
                requestCountView.setVisibility(if (requestNum <= 0) View.GONE else View.VISIBLE)
                val itemView = holder.itemView
                // The whole row is clickable, so it is announced with a button role.
                AccessibilityUtils.setButtonRole(itemView)
                // The detail screen gets the forum id, defaulting to 0, and its site name as
                // region, which may be null.
                holder.itemView.setOnClickListener {
                    HomepageHelpers.buildBooleanPostcard(
                        currentPage,
                        "currentPage",
                        "/me/xfcManagementDetail",
                        "isFirstPage",
                        false
                    ).withString("sourceLocation", currentPage)
                        .withInt("xfcId", value?.id ?: 0)
                        .withString("region", value?.siteName)
                        .navigation()
                }
                this.updateBottomMargin(holder)
            }
        }
    }

    /**
     * Gives the item at the last adapter position a 50dp bottom margin and every other row 0. This
     * clears a margin a recycled view may still carry. The cast expects the item view's params to
     * be RecyclerView.LayoutParams.
     */
    fun updateBottomMargin(holder: BaseViewHolder) {
        if (holder.getBindingAdapterPosition() == this.getItemCount() - 1) {
            val layoutParams = holder.itemView.getLayoutParams()
            (layoutParams as RecyclerView.LayoutParams).bottomMargin = CommonUtils.dpToPx(
                context,
                50.0f
            )
        } else {
            // The margin is set explicitly to 0 rather than left alone, because the same view may
            // previously have been bound as the last row.
            val layoutParams = holder.itemView.getLayoutParams()
            (layoutParams as RecyclerView.LayoutParams).bottomMargin = CommonUtils.dpToPx(
                context,
                0.0f
            )
        }
    }
}
