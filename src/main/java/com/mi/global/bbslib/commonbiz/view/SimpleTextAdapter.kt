/*
 * Binds a list of plain strings to a recycler view, one string per row, into the text view of the
 * simple_recycler_list_item layout.
 */
package com.mi.global.bbslib.commonbiz.view

import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.R
import com.mi.global.bbslib.commonui.CommonTextView

/**
 * The list passed in is handed to the base adapter as its data.
 */
class SimpleTextAdapter(val items: MutableList<String> = mutableListOf()) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.simple_recycler_list_item, items) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<CommonTextView>(R.id.simpleListItemText).text = item
    }
}
