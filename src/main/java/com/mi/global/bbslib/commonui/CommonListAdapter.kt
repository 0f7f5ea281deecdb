/*
 * A RecyclerView adapter of text labels with at most one row highlighted. selectedIndex is the
 * shared state. Binding colours each row from it and reports each row's checked state to
 * accessibility. A row click rewrites it, rebinds every row so the old and new rows recolour, then
 * passes the new index to itemClickListener.
 */
package com.mi.global.bbslib.commonui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class CommonListAdapter : RecyclerView.Adapter<ListItemViewHolder>() {
    @JvmField
    val items: MutableList<CharSequence> = ArrayList<CharSequence>()
    /**
     * -1 means no row is selected, and any value outside the item range highlights nothing.
     */
    @JvmField
    var selectedIndex: Int = -1

    @JvmField
    var itemClickListener: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
        val label: CharSequence = items.get(position)

        val itemView = holder.listItemView
        itemView.setText(label)

        val context = holder.itemView.getContext()

        if (this.selectedIndex == position) {
            itemView.setTextColor(ContextCompat.getColor(context, CommonUiColors.commonListSelectText))
            itemView.setBackgroundColor(ContextCompat.getColor(context, CommonUiColors.commonListSelectBg))
        } else {
            itemView.setTextColor(ContextCompat.getColor(context, CommonUiColors.commonListNormalText))
            itemView.setBackgroundColor(ContextCompat.getColor(context, CommonUiColors.commonListNormalBg))
        }

        // The comparison runs when accessibility builds the node info, so it reflects the
        // selection at that moment.
        AccessibilityUtils.setNodeInfo(itemView) { _, info -> info.isChecked = selectedIndex == position }
        itemView.setOnClickListener {
            // bindingAdapterPosition gives the row's current position rather than the one captured
            // at bind time. It is -1 when the holder is no longer bound, which clears the
            // selection.
            selectedIndex = holder.bindingAdapterPosition
            notifyDataSetChanged()
            itemClickListener?.invoke(selectedIndex)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
        val view = LayoutInflater.from(parent.getContext()).inflate(
            LayoutResources.cu_common_list_dialog_item,
            parent, false
        )
        return ListItemViewHolder(view)
    }
}
