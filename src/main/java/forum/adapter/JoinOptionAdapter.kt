/*
 * Binds a list of form options as rows, each with a radio-style drawable that shows its isSelect
 * flag. A tap either toggles that option or makes it the only selected one, depending on
 * multipleChoice, and then the whole list is rebound. setSelectItem replaces the rows and sets the
 * choice mode. It works through options, which is the adapter's own data list, so any change to
 * options changes the rows on screen.
 */
package forum.adapter

import android.widget.CheckBox
import android.widget.RadioButton
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.model.ForumEditJoinXfcItemWrapper
import com.mi.global.bbslib.commonbiz.model.JoinXfcFormListModel
import com.mi.global.bbslib.commonui.CommonTextView
import forum.R
import androidx.core.content.ContextCompat

class JoinOptionAdapter :
    BaseQuickAdapter<JoinXfcFormListModel.FormData.Option, BaseViewHolder>(
        R.layout.frm_forum_join_select_option_item
    ) {

    override fun convert(holder: BaseViewHolder, item: JoinXfcFormListModel.FormData.Option) {
        val optionView = holder.getView<CommonTextView>(R.id.tvSelOption)
        optionView.text = item.optionContent ?: ""
        val drawableId =
            if (item.isSelect == true) R.drawable.frm_radio_btn_sel else R.drawable.frm_radio_btn_unsel
        val drawable = ContextCompat.getDrawable(context, drawableId)
        // setCompoundDrawablesRelative draws a drawable at the bounds it already has, so a 16dp
        // square is set here; without it the icon would not show at that size.
        drawable?.setBounds(0, 0, (DpLazyHolder.dp16.value as Number).toInt(), (DpLazyHolder.dp16.value as Number).toInt())
        optionView.setCompoundDrawablesRelative(drawable, null, null, null)
        optionView.compoundDrawablePadding = CommonUtils.dpToPx(context, 2.9f)

        // 多选时切换当前项，单选时只保留当前项选中
        holder.itemView.setOnClickListener {
            if (multipleChoice) {
                item.isSelect = !item.isSelect
            } else {
                // Options equal to the tapped item end up selected and every other option is
                // cleared, so a second tap on a selected row keeps it selected.
                options.forEach { option -> option.isSelect = option == item }
            }
            // The whole list is refreshed because in single choice any row may have changed.
            notifyDataSetChanged()
        }
        AccessibilityUtils.setRole(
            holder.itemView,
            if (multipleChoice) {
                CheckBox::class.java
            } else {
                RadioButton::class.java
            }
        ) { _, info ->
            info.isChecked = item.isSelect == true
        }
    }

    var multipleChoice = false

    /**
     * This is the same list object as data, so clearing or adding here changes what the adapter
     * shows.
     */
    val options: MutableList<JoinXfcFormListModel.FormData.Option> = data

    fun setSelectItem(selectItem: ForumEditJoinXfcItemWrapper.SelectItem?) {
        // A null selectItem switches to single choice and leaves the current rows in place,
        // because the let block below is skipped.
        multipleChoice = selectItem?.isMultipleChoice ?: false
        selectItem?.let { selectOptionItem ->
            val options = selectOptionItem.options
            this.options.let { opinions ->
                opinions.clear()
                // A null or empty options list leaves the adapter empty after the clear.
                if (!options.isNullOrEmpty()) {
                    opinions.addAll(options)
                }
                notifyDataSetChanged()
            }
        }
    }
}
