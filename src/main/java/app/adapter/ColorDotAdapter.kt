package app.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.LayoutResIds
import com.mi.global.bbslib.commonbiz.model.nick.NicknamePanelState.PaletteItem
import com.mi.global.bbslib.commonbiz.utils.dpToPx
import com.mi.global.bbslib.me.ui.ColorStyleDialogFragment

/**
 * The nickname colour panel's palette row: one round dot per palette item (its colour, or its
 * gradient's stops), the selected one ringed; a tap reports the dot's position to [listener].
 */
class ColorDotAdapter(val fragment: ColorStyleDialogFragment?) :
    ListAdapter<PaletteItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<PaletteItem>() {
        override fun areItemsTheSame(oldItem: PaletteItem, newItem: PaletteItem) = oldItem === newItem
        override fun areContentsTheSame(oldItem: PaletteItem, newItem: PaletteItem) =
            oldItem.palette == newItem.palette && oldItem.isSelected == newItem.isSelected
    }) {
    var listener: ((Int) -> Unit)? = null

    /** The dots of the row. */
    val palette: List<PaletteItem>
        get() = currentList

    /** The dots, in row order. */
    val items: List<PaletteItem>
        get() = currentList

    /** The dot the panel's state picks or last tapped (-1: none) and the colour it shows there (its colour at the picked brightness). */
    var selectedPosition = -1
    var selectedColor = 0

    /** A row of plain colours (ColorPaletteProvider's form): one single-colour dot each. */
    constructor(colors: List<Int>?) : this(null as ColorStyleDialogFragment?) {
        submitList(colors?.map { PaletteItem(1, listOf(it)) })
    }

    /** The palette item at [pos], null past the end. */
    fun getChoiceData(pos: Int): PaletteItem? = currentList.getOrNull(pos)

    /** How many other dots of the row carry the same colours as [select]. */
    fun getRepeatItemCount(select: PaletteItem?): Int =
        if (select == null) 0 else currentList.count { it !== select && it.palette == select.palette }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(LayoutResIds.item_color_dot, parent, false) as FrameLayout
        val size = 28.dpToPx(parent.context)
        root.addView(View(parent.context), FrameLayout.LayoutParams(size, size))
        val holder = object : RecyclerView.ViewHolder(root) {}
        root.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) listener?.invoke(position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val colors = item.palette.orEmpty()
        val dot = (holder.itemView as FrameLayout).getChildAt(0)
        dot.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            when {
                position == selectedPosition -> setColor(selectedColor)
                colors.isEmpty() -> setColor(0)
                colors.size == 1 -> setColor(colors[0])
                else -> this.colors = colors.toIntArray()
            }
            if (item.isSelected || position == selectedPosition) setStroke(2.dpToPx(holder.itemView.context), 0xFF000000.toInt())
        }
        holder.itemView.isSelected = item.isSelected
    }
}
