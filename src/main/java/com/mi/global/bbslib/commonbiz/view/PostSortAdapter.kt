/*
 * Lists sort options with one highlighted choice. While a row is bound, selectedPosition is
 * compared with that row's adapter position. The matching row gets the primary color and a visible
 * icon; every other row gets the title color and has its icon removed. Setting selectedPosition
 * alone restyles nothing, because rows change only when they are bound again.
 */
package com.mi.global.bbslib.commonbiz.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonbiz.ViewIds
import com.mi.global.bbslib.commonbiz.model.PostSortModel
import com.mi.global.bbslib.commonui.CommonUiColors
import compat.ResourceColors
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class PostSortAdapter(private val items: ArrayList<PostSortModel> = ArrayList()) : BaseQuickAdapter<PostSortModel, BaseViewHolder>(LayoutIds.item_post_sort_condition, items) {
    /**
     * NO_POSITION matches no row, so nothing is highlighted until a caller sets an index.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun convert(holder: BaseViewHolder, item: PostSortModel) {
        val title = holder.getView<TextView>(ViewIds.title)
        val selectionIcon = holder.getView<View>(ViewIds.selectionIcon)
        title.text = item.title
        if (selectedPosition == holder.bindingAdapterPosition) {
            title.setTextColor(ResourceColors.getColor(context.resources, CommonUiColors.cuColorPrimary))
            selectionIcon.visibility = View.VISIBLE
        } else {
            title.setTextColor(ResourceColors.getColor(context.resources, CommonUiColors.cuTitleTextColor))
            selectionIcon.visibility = View.GONE
        }
        // The lambda runs when accessibility info is requested, so the checked state reflects
        // selectedPosition at that moment, not at bind time.
        AccessibilityUtils.setNodeInfo(holder.itemView) { _, info ->
            info.isChecked = selectedPosition == holder.bindingAdapterPosition
        }
    }
}
