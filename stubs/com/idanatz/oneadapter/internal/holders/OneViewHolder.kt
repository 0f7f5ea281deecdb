// Stand-in for OneAdapter (com.idanatz.oneadapter, not served here): the holder of one row, which
// runs the click hooks of its module on the item it shows.
package com.idanatz.oneadapter.internal.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.idanatz.oneadapter.external.modules.ItemModule

class OneViewHolder<M : Any>(
    itemView: View,
    internal val module: ItemModule<M>?,
    private val itemAt: (Int) -> Any?
) : RecyclerView.ViewHolder(itemView) {
    val viewBinder = ViewBinder(itemView)

    /** Runs the module's click hooks for the item this holder shows. */
    @Suppress("UNCHECKED_CAST")
    fun handleClick(view: View?) {
        val position = bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val item = itemAt(position) ?: return
        module?.eventHooks?.forEach { hook -> hook.clickBlock?.invoke(item as M, viewBinder, Metadata(position)) }
    }
}
