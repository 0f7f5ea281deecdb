/*
 * Shows search history words as a list. Tapping a row's text runs a history search, a long press
 * reveals that row's delete icon, and tapping the icon deletes the word. Taps go through
 * onHistoryClick and onDeleteClick. By default these look up the word's index in the adapter data
 * and forward the index and word to onWordClick and onWordDelete, which the search screen assigns.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import app.res3.LayoutIds
import app.res3.ViewIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class HistoryWordAdapter(data: MutableList<String> = mutableListOf()
) : BaseQuickAdapter<String,BaseViewHolder>(LayoutIds.pd_search_history_list_item,data) {
    public var searchListener: ((Any) -> Unit)? = null
    /**
     * indexOf returns the first match. With duplicate words the first copy's index is reported,
     * and -1 if the word is no longer in the data.
     */
    public var onDeleteClick: (String) -> Unit = {
        onWordDelete(data.indexOf(it), it)
    }
    public var onHistoryClick: (String) -> Unit = {
        onWordClick(data.indexOf(it), it)
    }
    /**
     * The search screen's handlers: a word tapped or deleted (its position in the list and the
     * word), and the whole history cleared.
     */
    public var onWordClick: (Int, Any?) -> Unit = { _, _ -> }
    public var onWordDelete: (Int, Any?) -> Unit = { _, _ -> }
    public var onClearClick: () -> Unit = {}
    override fun convert(holder: BaseViewHolder, item: String) {
        val itemTitle = holder.getView<TextView>(ViewIds.historyItem)
        val delete = holder.getView<ImageView>(ViewIds.deleteItem)
        itemTitle.text = item
        // Returning true consumes the long press, so the row's click listener does not also fire.
        itemTitle.setOnLongClickListener {
            delete.visibility = View.VISIBLE
            true
        }
        AccessibilityUtils.setDescription(itemTitle, item)
        AccessibilityUtils.setButtonRole(delete)
        // Both handlers capture the bound word rather than a position, so the index is resolved at
        // tap time.
        delete.setOnClickListener {
            onDeleteClick(item)
        }
        itemTitle.setOnClickListener {
            onHistoryClick(item)
        }
    }
    companion object {
        private val  EMPTY_FLAG = 0
    }

}
