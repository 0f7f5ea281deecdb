/*
 * Shows interest tags as selectable chips and reports which are shown and which are picked.
 * convert styles each row by its isSelected flag and forwards taps to selectionCallback without
 * changing the flag itself; the owner updates the model and calls replaceItem to redraw that row.
 * getSelectedItems collects the chosen tags. An exposure listener is attached when the adapter
 * joins a RecyclerView and removed when it leaves.
 */
package com.mi.global.bbslib.commonbiz.view

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.util.RvItemExposureListener
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonbiz.ViewIds
import com.mi.global.bbslib.commonbiz.model.InterestModel
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import androidx.core.content.ContextCompat

/**
 * type is read by the exposure listener: "hobby" marks hobby tags, and anything else is tracked as
 * product tags.
 */
class InterestAdapter(val currentPage: String, val sourceLocation: String, val type: String?) :
    BaseQuickAdapter<InterestModel, BaseViewHolder>(LayoutIds.item_interest, ArrayList()) {
    var selectionCallback: ((InterestModel) -> Unit)? = null
    /**
     * Holds the list that data referred to when the adapter was created; getSelectedItems and
     * replaceItem search this list.
     */
    val items = data
    var exposureListener: RvItemExposureListener? = null

    override fun convert(holder: BaseViewHolder, item: InterestModel) {
        val tvInterest = holder.getView<TextView>(ViewIds.tvInterest)
        // A null name shows as empty text.
        tvInterest.text = item.name ?: ""
        if (item.isSelected) {
            tvInterest.setTextColor(ContextCompat.getColor(context, CommonUiColors.interestTagSelectText))
            tvInterest.setBackgroundResource(DrawableResources.interest_text_bg_sel)
        } else {
            tvInterest.setTextColor(ContextCompat.getColor(context, CommonUiColors.interestTagNormalText))
            tvInterest.setBackgroundResource(DrawableResources.interest_text_bg_unsel)
        }
        AccessibilityUtils.setNodeInfo(tvInterest) { _, _ ->
        }
        tvInterest.setOnClickListener {
            selectionCallback?.invoke(item)
        }
    }

    /**
     * Returns a new list in display order, so callers may keep or change it without touching the
     * adapter's rows; it is empty when nothing is selected.
     */
    fun getSelectedItems(): ArrayList<InterestModel> = ArrayList(items.filter {
        it.isSelected
    })

    fun replaceItem(item: InterestModel) {
        // Matches by id and takes the first match; an item whose id is absent is ignored.
        val index = items.indexOfFirst { it.id == item.id }
        if (index >= 0) {
            setData(index, item)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The listener is built only while none exists.
        if (exposureListener != null) {
            return
        }
        // Without a RecyclerView to watch, no listener is made.
        val r = recyclerViewOrNull ?: return
        exposureListener = RvItemExposureListener(
            r,
            true,
            InterestExposureListener(this)
        )
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        exposureListener?.remove()
    }
}
