/*
 * Shows album titles as tabs and colours the tab whose bound position equals selectedPosition. The
 * adapter does not redraw itself when selectedPosition changes; the caller has to notify the old
 * and new rows.
 */
package adapters

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.AlbumResultModel
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbslib.headlines.R
import compat.ResourceColors

/**
 * The album tabs of the headlines collections section; selectedPosition marks the album whose
 * posts are shown, NO_POSITION meaning none.
 */
class AlbumTabAdapter(layoutResId: Int, data: MutableList<AlbumResultModel.Data.AlbumItem>?) :
    BaseQuickAdapter<AlbumResultModel.Data.AlbumItem, BaseViewHolder>(layoutResId, data) {
    /**
     * Compared with bindingAdapterPosition, so it must be an index into this adapter's list.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun convert(holder: BaseViewHolder, item: AlbumResultModel.Data.AlbumItem) {
        val title = holder.getView<TextView>(R.id.tvCollectionTab)
        title.text = item.title
        // Worked out at bind time; a row that is not rebound keeps its old colour.
        val selected = selectedPosition == holder.bindingAdapterPosition
        title.isSelected = selected
        title.setTextColor(
            ResourceColors.getColor(
                context.resources,
                if (selected) CommonUiColors.cuColorPrimary else CommonUiColors.cuTitleTextColor
            )
        )
        // The selected state is checked again when accessibility asks, so a screen reader hears
        // the current selection even if the row has not been rebound.
        AccessibilityUtils.setNodeInfo(holder.itemView) { _, info ->
            info.isSelected = selectedPosition == holder.bindingAdapterPosition
        }
    }
}
