/*
 * Lists trending search words as fixed-width rows. Each row shows the word's title, uses it as the
 * accessibility description, and on click passes the whole data item to onItemClick.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.HotWordsModel
import app.res3.LayoutIds
import app.res3.ViewIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class HotWordsAdapter constructor (
    private val itemWidth: Int,
    private val hotWordsList: MutableList<HotWordsModel.Data>
) : BaseQuickAdapter<HotWordsModel.Data, BaseViewHolder>(
    LayoutIds.pd_search_trend_list_item,
    hotWordsList
) {
    companion object {
        const val DEFAULT_POSITION: Int = 0
    }

    var onItemClick: ((Any?) -> Any?)? = null

    /**
     * Starts with an empty list for the given row width.
     */
    constructor(itemWidth: Int) : this(itemWidth, ArrayList<HotWordsModel.Data>())

    init {
        onItemClick = { p -> p as String?; Unit }
    }

    override fun convert(holder: BaseViewHolder, item: HotWordsModel.Data) {
        val info = item
        val trendItem = holder.getView<TextView>(ViewIds.trendItem)
        // Replaced on every bind so each row is exactly itemWidth wide, whatever the item layout
        // declares.
        val lp = RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT)
        holder.itemView.layoutParams = lp
        trendItem.text = info.title
        AccessibilityUtils.setDescription(holder.itemView, info.title)
        // The handler is read at click time, so assigning onItemClick later still reaches rows
        // that are already bound.
        holder.itemView.setOnClickListener { onItemClick?.invoke(info) }
    }
}
