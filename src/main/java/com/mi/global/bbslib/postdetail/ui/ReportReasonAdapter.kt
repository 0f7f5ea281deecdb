/*
 * Shows report reasons as a single-choice list, with one checkbox per reason string. Each row is
 * checked only when its bound position equals selectedPosition. Clicking either the row or its
 * checkbox stores that position, redraws the list and then passes the position to the selection
 * callback.
 */
package com.mi.global.bbslib.postdetail.ui

import android.widget.CheckBox
import android.widget.TextView

import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import app.res3.LayoutIds
import app.res3.ViewIds

class ReportReasonAdapter(
    val items: ArrayList<String>,
    val onItemSelected: ReportModelCallback
) : BaseQuickAdapter<String, BaseViewHolder>(LayoutIds.pd_report_list_item, items) {
    /**
     * A value of -1 matches no row, so no reason starts checked.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: String) {
        val itemPos = holder.bindingAdapterPosition
        val textView: TextView = holder.getView(ViewIds.reportListItemText)
        val checkBox: CheckBox = holder.getView(ViewIds.reportListItemCheckbox)
        textView.text = items[itemPos]
        checkBox.isChecked = selectedPosition == itemPos

        // The row and its checkbox share one click handler
        val listener = android.view.View.OnClickListener {
            selectedPosition = itemPos
            // Every row is rebound, which unchecks the previously selected checkbox; rebinding
            // only the clicked row would leave two reasons checked.
            notifyDataSetChanged()
            onItemSelected.invoke(itemPos)
        }
        holder.itemView.setOnClickListener(listener)
        checkBox.setOnClickListener(listener)
    }
}
