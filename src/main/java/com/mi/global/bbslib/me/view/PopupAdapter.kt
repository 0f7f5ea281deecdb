/*
 * Binds the club rows of the sort popup and marks at most one row as selected, both on screen and
 * for accessibility, by comparing each row's binding position with selectedPosition.
 */
package com.mi.global.bbslib.me.view

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import compat.ResourceColors
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.XfcClubInfoModel
import com.mi.global.bbslib.commonui.CommonUiColors
import app.res.ids.LayoutResIds
import meresources.MeViewIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbs.homepage.HomepageHelpers

class PopupAdapter private constructor(val items: MutableList<XfcClubInfoModel.Data.Item>)
    : BaseQuickAdapter<XfcClubInfoModel.Data.Item, BaseViewHolder>(LayoutResIds.me_item_xfc_sort_condition, items) {

    /**
     * The only public constructor, which starts the adapter with an empty list.
     */
    constructor() : this(ArrayList())

    /**
     * Setting this does not redraw any rows by itself; a row shows the new value only when convert
     * runs for it again.
     */
    var selectedPosition = -1//默认不选中
    override fun convert(holder: BaseViewHolder, item: XfcClubInfoModel.Data.Item) {

        //设置文字
        val name = holder.getView<TextView>(MeViewIds.title)
        val selectionIcon = holder.getView<View>(MeViewIds.selectionIcon)
        name.text = item.xfc_name
        //重置选中状态
        if (selectedPosition == holder.bindingAdapterPosition) {
            name.setTextColor(ResourceColors.getColor(context.resources, CommonUiColors.cuColorPrimary))
            selectionIcon.visibility = View.VISIBLE
        } else {
            name.setTextColor(ResourceColors.getColor(context.resources, CommonUiColors.cuTitleTextColor))
            selectionIcon.visibility = View.GONE
        }
        // 处理itemView中的RadioButton
        AccessibilityUtils.setRole(holder.itemView, RadioButton::class.java, { host, info ->
            HomepageHelpers.applyViewFlag(host, "host", info, "info", true)
            // Checked only on the selected row, so at most one radio is checked.
            info.isChecked = selectedPosition == holder.bindingAdapterPosition
            info.text = item.xfc_name
        })
    }
}
