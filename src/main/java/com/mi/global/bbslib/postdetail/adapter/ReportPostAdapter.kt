/*
 * Shows report reasons as a single-choice list with two row kinds: type 0 has a title only, and
 * type 1 adds a subtitle. selectedPosition holds the chosen row. A click moves the selection, asks
 * the adapter to redraw the old and new rows with the item as payload, and passes the new position
 * to onSelected. Rows take their text from items by the holder's binding position, not from the
 * item argument.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.widget.TextView
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.extentions.color
import com.mi.global.bbslib.commonbiz.model.FeedBackModel
import com.mi.global.bbslib.postdetail.R
import com.mi.global.bbslib.postdetail.ui.PostActionCallback
import com.mi.global.bbslib.postdetail.ui.ReportPostActivity
import com.mi.global.bbslib.commonui.R as CommonUiR

class ReportPostAdapter(activity: ReportPostActivity, val items : ArrayList<FeedBackModel>, val onSelected : (Any?) -> Any?): BaseMultiItemQuickAdapter<FeedBackModel, BaseViewHolder>(items) {
    /**
     * -1 means no reason has been chosen yet.
     */
    var selectedPosition = -1
    init {
        // View type 0 uses the plain row layout and type 1 the row with a subtitle.
        addItemType(0,R.layout.pd_report_post_list_item)
        addItemType(1,R.layout.pd_report_post_list_sub_item)
    }

    override fun convert(holder: BaseViewHolder, item: FeedBackModel) {
        when (holder.itemViewType) {
            0 -> bindItem(holder)
            1 -> {
                val position = holder.bindingAdapterPosition
                bindItem(holder)
                val textView = holder.getView<TextView>(R.id.reportListItemSubText)
                textView?.let {
                    // A null subtitle is shown as empty text.
                    it.text = items[position].subtitle ?: ""
                }
            }
        }
    }

    fun bindItem(holder: BaseViewHolder){
        val position = holder.bindingAdapterPosition
        val textView = holder.getView<TextView>(R.id.reportListItemText)
        textView?.let {
            it.text = items[position].title
            if (selectedPosition == position) {
                it.setTextColor(CommonUiR.color.cuColorPrimary.color(context))
                holder.itemView.setBackgroundResource(R.drawable.pd_report_select)
            } else {
                it.setTextColor(CommonUiR.color.cuMainTextColor.color(context))
                holder.itemView.setBackgroundResource(0)
            }
        }

        // The lambda keeps the position it was bound with, and clicking the row that is already
        // selected does nothing. For example, moving from row 2 to row 5 redraws rows 2 and 5 and
        // calls onSelected(5). On the first pick, the previous value is -1, so only the new row is
        // redrawn.
        holder.itemView.setOnClickListener {
            if (selectedPosition != position) {
                val previousSelected = selectedPosition
                selectedPosition = position
                if (previousSelected >= 0) {
                    notifyItemChanged(previousSelected, items[previousSelected])
                }
                notifyItemChanged(position, items[position])
                onSelected(position)
            }
        }
        // The selected state is computed whenever node info is requested, so it follows the
        // current selectedPosition.
        AccessibilityUtils.setNodeInfo(holder.itemView) { _, info -> info.isSelected = selectedPosition == position }
    }

    // Partial rebind: only the selection colors of sub items are refreshed
    override fun convert(holder: BaseViewHolder, item: FeedBackModel, payloads: List<Any>) {
        when (holder.itemViewType) {
            1 -> {
                // Only the first payload is checked, and it must be a FeedBackModel, which is what
                // the click handler sends.
                if (payloads.isNotEmpty()) {
                    val bean = payloads[0]
                    if (bean is FeedBackModel) {
                        val position = holder.bindingAdapterPosition
                        val textView = holder.getView<TextView>(R.id.reportListItemText)
                        textView?.let {
                        // Uses the same selected and unselected colors and background as bindItem.
                        if (selectedPosition == position) {
                            it.setTextColor(CommonUiR.color.cuColorPrimary.color(context))
                            holder.itemView.setBackgroundResource(R.drawable.pd_report_select)
                        } else {
                            it.setTextColor(CommonUiR.color.cuMainTextColor.color(context))
                            holder.itemView.setBackgroundResource(0)
                        }
                        }
                    }
                }
            }
        }
    }

}
