/*
 * Shows a list of strings with a single selected row. convert binds each text, hides the divider
 * and colours the row by comparing its position with selectedPosition. It also installs a click
 * handler that moves the selection, redraws the list and hands the chosen text to itemProvider.
 */
package forum.ui

import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import androidx.core.content.ContextCompat
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.IdResources
import com.mi.global.bbslib.commonui.LayoutResources
import android.view.View

class CommonListAdapter private constructor(
    val items: MutableList<Any>
) :
    BaseQuickAdapter<Any, BaseViewHolder>(LayoutResources.cu_common_list_dialog_item, items) {
    /**
     * Called with the clicked row's text after the selection has moved. Its return value is
     * ignored.
     */
    var itemProvider: ((String) -> Any?)? = null
    /**
     * Starts at -1, so no row is highlighted until the first click.
     */
    var selectedPosition = -1

    /**
     * Starts with an empty backing list.
     */
    constructor() : this(ArrayList<Any>())

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item must be a String, and any other type throws ClassCastException here.
        item as String
        val view = holder.getView<CommonTextView>(IdResources.tvListItem)
        val ivDivider = holder.getView<View>(IdResources.divider)
        ivDivider.visibility = View.GONE
        view.setText(item)
        if (selectedPosition == holder.bindingAdapterPosition) {
            view.setTextColor(ContextCompat.getColor(context, CommonUiColors.commonListSelectText))
            view.setBackgroundColor(ContextCompat.getColor(context, CommonUiColors.commonListSelectBg))
        } else {
            view.setTextColor(ContextCompat.getColor(context, CommonUiColors.commonListNormalText))
            view.setBackgroundColor(ContextCompat.getColor(context, CommonUiColors.commonListNormalBg))
        }
        view.setOnClickListener {
            selectedPosition = holder.bindingAdapterPosition
            // The whole list is redrawn because both the old and new selected rows change state.
            notifyDataSetChanged()
            itemProvider?.invoke(item)
        }
    }
}
