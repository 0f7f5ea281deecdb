package com.mi.global.bbslib.me.ui

import com.mi.global.bbs.homepage.HomepageHelpers
import android.text.SpannableString
import android.text.TextUtils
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
 * Multi-type list: type 0 is the activity-management header, type 1 is a forum row. The layouts
 * registered in init must match the branches in convert.
 */
class ManagementBoardAdapter private constructor(
    val items: MutableList<XfcManagementItemWrapper>,
    val currentPage: String
) : BaseMultiItemQuickAdapter<XfcManagementItemWrapper, BaseViewHolder>(items) {

    constructor(currentPage: String, sourceLocation: String) : this(ArrayList(), currentPage)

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
     * Lazy, so it is computed once and reused on every header bind.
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
                val layoutParams = holder.itemView.getLayoutParams()
                // -1 is MATCH_PARENT, so the header spans the full list width.
                layoutParams.width = -1
                layoutParams.height = (this.headerHeight.value as Number).toInt()
                val itemView = holder.itemView
                AccessibilityUtils.setDescription(itemView, wrapper.title ?: "")
                val view2 = holder.getView<ImageView>(ViewIds.imageViewBg)
                val view3 = holder.getView<CommonTextView>(ViewIds.tvActivityManagement)
                // 1 is LAYOUT_DIRECTION_RTL. The background is mirrored so it faces the reading
                // direction.
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
                    view2.setScaleX(-1.0f)
                }
                val management_title = context.getString(StringResourceIds.str_activity_management_title)
                // The "[arrow]" placeholder is replaced by an arrow icon span
                val append2 = (management_title + " [arrow]")
                val spannableString = SpannableString(append2)
                val xfc_direction = if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
                    DrawableResIds.me_xfc_management_next_rtl
                } else {
                    DrawableResIds.me_xfc_management_next
                }
                val resources1 = context.resources
                // An RTL arrow drawable is chosen so the icon points the way the text flows.
                val drawable0 = resources1.getDrawable(xfc_direction, null)
                if (drawable0 != null) {
                    // The bounds and the span both use dp6, so the icon takes the same size as the
                    // space it occupies.
                    val abs_dp6 = DpLazyHolder.getDp6()
                    drawable0.setBounds(0, 0, abs_dp6, abs_dp6)
                    val obj1 = SmileyImageSpan(abs_dp6, drawable0)
                    val arrowIndex = append2.indexOf("[arrow]")
                    // If the drawable is null, no span is set and the literal placeholder text
                    // stays visible.
                    if (arrowIndex >= 0) {
                        // 7 is the length of "[arrow]". For example, with a title of "Manage", the
                        // token starts at 7 and the span covers indices 7 to 14.
                        spannableString.setSpan(obj1, arrowIndex, arrowIndex + 7, 1)
                    }
                }
                view3.setText(spannableString)
                // The plain title is used so screen readers do not announce the placeholder token.
                view3.setContentDescription(management_title)
                view3.setLineSpacing(0.0f, 1.0f)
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
                // Runs on every bind because holders are recycled and may carry a margin from
                // another position.
                this.updateBottomMargin(holder)
            }
            1 ->
            {
                val value = wrapper.managementItem
                val view0 = holder.getView<ImageView>(ViewIds.forumIcon)
                val view1 = holder.getView<CommonTextView>(ViewIds.forumText)
                val view4 = holder.getView<CommonTextView>(ViewIds.forumNumberText)
                val requestCountView = holder.getView<CommonTextView>(ViewIds.requestCountView)
                val logo = value?.logo
                val imageLoader0 = Coil.imageLoader(view0.context)
                val imageRequestBuilder0 = ImageRequest.Builder(view0.context)
                imageRequestBuilder0.data(logo)
                imageRequestBuilder0.target(view0)
                // The same placeholder is shown while loading and when loading fails.
                imageRequestBuilder0.placeholder(DrawableResources2.cu_ic_img_placeholder)
                imageRequestBuilder0.error(DrawableResources2.cu_ic_img_placeholder)
                imageLoader0.enqueue(imageRequestBuilder0.build())
                view1.setText(value?.xfcName ?: "")
                view4.setText(context.getString(StringResourceIds.forum_list_followers_count, value?.membership ?: 0))
                // A missing item or count is treated as 0, which hides the badge.
                val requestNum = value?.requestNum ?: 0
                // Large counts are capped in the text. For example, 1200 is shown as "999+".
                requestCountView.setText(context.getString(StringResourceIds.str_request_count, if (requestNum > 999) "999+" else requestNum.toString()
                ))
                // 8 is GONE and 0 is VISIBLE, so the badge takes no space when there are no
                // requests.
                requestCountView.setVisibility(if (requestNum <= 0) 8 else 0)
                val itemView = holder.itemView
                AccessibilityUtils.setButtonRole(itemView)
                holder.itemView.setOnClickListener {
                    // A null board sends xfcId 0 and a null region.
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
     * Only the last item gets the 50.0f bottom margin, and every other item is reset to 0.0f. The
     * cast assumes the item view sits directly inside a RecyclerView.
     */
    fun updateBottomMargin(holder: BaseViewHolder) {
        if (holder.getBindingAdapterPosition() == this.getItemCount() - 1) {
            val layoutParams3 = holder.itemView.getLayoutParams()
            (layoutParams3 as RecyclerView.LayoutParams).bottomMargin = CommonUtils.dpToPx(
                context,
                50.0f
            )
        } else {
            val layoutParams = holder.itemView.getLayoutParams()
            (layoutParams as RecyclerView.LayoutParams).bottomMargin = CommonUtils.dpToPx(
                context,
                0.0f
            )
        }
    }
}
