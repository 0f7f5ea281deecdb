/*
 * Renders a vertical list of category tabs in two layouts, item types 2 and 3, and keeps one
 * highlighted row in selectedPosition. selectItem moves the highlight and rebinds only the old row
 * and the new row. onBindViewHolder then reads selectedPosition to pick the text colour, the
 * indicator visibility and the selected state. A row for which ExpandableChecker.isExpandable
 * holds passes the highlight to the next row and is never drawn as selected, so that next row must
 * be the header's first child.
 */
package com.mi.global.category.adapter.v41

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mi.global.shop.category.ui.adapter.CategoryTabV4AdapterNew.ExpandableChecker
import com.mi.global.category.R
import com.mi.global.shop.model.category.CategoryItemV4
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class CategoryTabV4AdapterNew(
        datas: List<CategoryItemV4>?
) : BaseMultiItemQuickAdapter<CategoryItemV4, BaseViewHolder>(datas) {
    /** 当前选中项的位置，Fragment 可直接读写。 */
    var selectedPosition = 0

    /**
     * 选中指定位置，只刷新旧/新选中项（2 次局部刷新），不触发 notifyDataSetChanged。
     */
    fun selectItem(position: Int) {
        // Tapping the row that is already highlighted does nothing, not even a rebind.
        if (position == selectedPosition) return
        // If getItem yields null for the position, the selection stays as it was.
        val item = getItem(position) ?: return
        val old = selectedPosition
        // When ExpandableChecker.isExpandable(item) holds, the highlight goes to the row after the tapped one, so a tapped
        // type 2 header passes selection to its first child row.
        selectedPosition = if (ExpandableChecker.isExpandable(item)) position + 1 else position
        // The old row and the new row are rebound separately. Example: with tabs [A, B
        // (expandable), b1] and row 0 selected, tapping B at 1 sets selectedPosition to 2 and
        // rebinds rows 0 and 2, so B itself is not redrawn.
        notifyItemChanged(old)
        notifyItemChanged(selectedPosition)
    }

    /**
     * All binding happens in this override, which does not call super, so convert stays empty. It
     * runs for every rebind and ignores payloads.
     */
    override fun onBindViewHolder(helper: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        val categoryItem = getItem(position) ?: return
        // This view is looked up before the type switch, so both registered layouts need a view
        // with this id.
        val indicatorView = helper.getView<View>(R.id.view_category_item_indicator)
        // Types other than 2 and 3 bind nothing, so the recycled view keeps whatever it showed
        // before.
        when (categoryItem.itemType) {
            2 -> {
                val textView = helper.getView<TextView>(R.id.category_item_level_2_tv)
                textView.text = categoryItem.title
                helper.itemView.contentDescription = categoryItem.title
                helper.itemView.setAccessibilityDelegate(AccessibilityUtils.roleDelegate(Button::class.java.getName()))
                // When ExpandableChecker.isExpandable holds, the row never shows selected colours or touches the
                // indicator, so the indicator keeps whatever visibility the recycled view last
                // had.
                if (ExpandableChecker.isExpandable(categoryItem)) {
                    // L1 伪装成 L2，使用白底+黑字主题
                    helper.itemView.setBackgroundColor(
                        ContextCompat.getColor(mContext, R.color.white)
                    )
                    textView.setTextColor(
                        ContextCompat.getColor(mContext, R.color.color_191919)
                    )
                } else {
                    // 正常 L２ 主题
                    helper.itemView.setBackgroundColor(
                        ContextCompat.getColor(mContext, R.color.color_F7F7F7)
                    )
                    // A non-expandable type 2 row is highlighted only when its own position equals
                    // selectedPosition. Its background is F7F7F7 either way.
                    if (position == this.selectedPosition) {
                        // 选中态：高亮文字并显示指示条
                        textView.setTextColor(
                            ContextCompat.getColor(mContext, R.color.color_FF6900)
                        )
                        indicatorView.visibility = View.VISIBLE
                    } else {
                        textView.setTextColor(
                            ContextCompat.getColor(mContext, R.color.color_191919)
                        )
                        indicatorView.visibility = View.INVISIBLE
                    }
                    // This keeps the view's selected state in step with the colour highlight, so a
                    // recycled row drops it once the selection moves elsewhere.
                    helper.itemView.setSelected(position == this.selectedPosition)
                }
            }

            3 -> {
                // 白色底色不变
                helper.itemView.setBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.white)
                )
                val textView = helper.getView<TextView>(R.id.category_item_level_3_tv)
                textView.text = categoryItem.title
                helper.itemView.contentDescription = categoryItem.title
                helper.itemView.setAccessibilityDelegate(AccessibilityUtils.roleDelegate(Button::class.java.getName()))
                if (position == this.selectedPosition) {
                    // 选中态：高亮文字并显示指示条
                    textView.setTextColor(
                        ContextCompat.getColor(mContext, R.color.color_FF6900)
                    )
                    indicatorView.visibility = View.VISIBLE
                } else {
                    // 正常 L3 主题
                    textView.setTextColor(
                        mContext.resources.getColor(R.color.color_757575)
                    )
                    indicatorView.visibility = View.INVISIBLE
                }
                helper.itemView.setSelected(position == this.selectedPosition)
            }
            else -> {}
        }
    }

    /**
     * Registers a layout for each item type that the bind switch handles; each item's itemType
     * decides which layout is inflated.
     */
    init {
        this.addItemType(2, R.layout.item_category_tab_level_2_v_4_1)
        this.addItemType(3, R.layout.item_category_tab_level_3_v_4_1)
    }

    override fun convert(
        baseViewHolder: BaseViewHolder,
        item: CategoryItemV4?
    ) {}
}
