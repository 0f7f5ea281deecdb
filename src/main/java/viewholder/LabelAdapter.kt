package viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonui.LayoutResources

/**
 * The rows of a list dialog: each [SelectableItem] shows its label, with the icon visible while it
 * is selected. In single-select mode a tap moves the selection; otherwise a tap toggles the row.
 */
class LabelAdapter : RecyclerView.Adapter<LabelIconViewHolder>() {

    val items: ArrayList<SelectableItem> = ArrayList()

    var isSingleSelect: Boolean = true

    /** The last selected row in single-select mode, -1 for none. */
    var selectedPosition: Int = -1

    fun setItems(list: List<SelectableItem>) {
        items.clear()
        items.addAll(list)
        selectedPosition = items.indexOfFirst { it.isSelected }
        notifyDataSetChanged()
    }

    /** No single choice is kept (several rows may be selected). */
    val cleared: Boolean
        get() = !isSingleSelect

    val selectedIndex: Int
        get() = selectedPosition

    fun selectLabel(index: Int) {
        if (index !in items.indices) return
        if (isSingleSelect) {
            if (selectedPosition in items.indices && selectedPosition != index) {
                items[selectedPosition].isSelected = false
                notifyItemChanged(selectedPosition)
            }
            items[index].isSelected = true
            selectedPosition = index
        } else {
            items[index].isSelected = !items[index].isSelected
        }
        notifyItemChanged(index)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelIconViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutResources.item_selectable_option, parent, false)
        return LabelIconViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: LabelIconViewHolder, position: Int) {
        val item = items[position]
        holder.label?.text = item.text
        holder.icon?.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        holder.itemView.isSelected = item.isSelected
        holder.itemView.setOnClickListener { selectLabel(position) }
    }
}
