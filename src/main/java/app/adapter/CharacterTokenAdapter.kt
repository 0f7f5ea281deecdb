/*
 * Shows a row of selectable character tokens, one CommonTextView per UiTextCell, through a
 * ListAdapter that diffs each new list against the old one. restData rebuilds the list so that one
 * cell is selected and submits it again. onBindViewHolder then paints each token's text,
 * theme-dependent colour and selected state from its cell.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.model.nick.UiTextCell
import com.mi.global.bbslib.commonui.CommonTextView
import com.tencent.mmkv.MMKV
import binding.ColorDotBinding
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import android.view.View
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class CharacterTokenAdapter(config: DiffUtil.ItemCallback<UiTextCell>) :
    ListAdapter<UiTextCell, RecyclerView.ViewHolder>(config) {
    var listener: ((Int) -> Unit)? = null

    /** The colour panel builds the adapter with the cells' own diff. */
    constructor() : this(UiTextCellDiffCallback)

    /** Marks the token at [position] as the selected one (every other token unselected). */
    fun restData(position: Int) {
        // Each cell is copied with isSelected true only where its index equals position. For
        // example, position 2 in a four-cell list gives false, false, true, false, and a position
        // outside the list leaves every cell unselected.
        submitList(currentList.mapIndexed { i, cell -> cell.copy(isSelected = i == position) })
    }

    override fun getItemId(position: Int): Long {
        // The id is the cell's own index field, not its adapter position, so it stays with the
        // cell when the list is reordered.
        return getItem(position).index.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        val view = mInflater.inflate(LayoutResIds.item_character_token, parent, false)
        val characterTokenView = ViewIds.characterTokenView
        // A layout without the token view fails here at once, with the resource name in the
        // message, instead of at bind time.
        val tokenView = ViewBindings.findChildViewById<View>(view, characterTokenView) as CommonTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(characterTokenView)
            )
        val layout = view as FrameLayout
        val binding = ColorDotBinding(layout, tokenView, layout, 3)
        return ItemHolder(this, binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as ItemHolder
        val item = getItem(position)
        with(item) {
            holder.binding.tokenView.text = char
            // The stored theme is read on every bind. A value of 2 selects the cell's night
            // colour; any other value, including the default -1 when the key is absent, selects
            // the day colour.
            holder.binding.tokenView.setTextColor(if (MMKV.defaultMMKV().decodeInt("config_app_theme", -1) == 2) fgColorNightInt else fgColorInt)
            holder.binding.tokenView.isSelected = isSelected

            AccessibilityUtils.setNodeInfo(holder.binding.tokenView, CheckedItemAction(item, 0))
        }
    }
}
