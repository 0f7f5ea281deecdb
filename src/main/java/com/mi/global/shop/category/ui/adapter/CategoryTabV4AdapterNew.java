/*
 * Drives a two-level category tab list: rows of item type 2 and 3 use separate layouts and are
 * bound in onBindViewHolder, which takes the place of the empty convert. selectedPosition is the
 * one piece of shared state; selectItem updates it and redraws the whole list, and binding
 * compares each position with it to pick the highlight colour. An expandable level-2 row, as
 * ExpandableChecker defines it, never shows the highlight itself; selecting it moves the selection
 * to the row after it.
 */
package com.mi.global.shop.category.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mi.global.shop.model.category.CategoryItemV4;

import app.resources4.IdRes;
import app.resources4.LayoutRes;

import java.util.ArrayList;
import java.util.List;

import com.mi.global.shopcomponents.util.ParseToolKt;

public final class CategoryTabV4AdapterNew extends BaseMultiItemQuickAdapter<CategoryItemV4, BaseViewHolder> {

    public static final class ExpandableChecker {

        /**
         * 很奇怪的展开条件判断，在展开节点的时候需要额外多选中一个item
         */
        public static boolean isExpandable(CategoryItemV4 item) {
            // True only for a level-2 row with layout "product", no products, and at least two
            // children.
            return item.getItemType() == 2
                    && TextUtils.equals(item.getLayout(), "product")
                    && ParseToolKt.isEmpty(item.getProducts())
                    && ParseToolKt.isNotEmpty(item.getChildren())
                    && item.getChildren().size() > 1;
        }

    }

    /**
     * Adapter position of the highlighted row; it is 0 until selectItem changes it.
     */
    public int selectedPosition;

    public CategoryTabV4AdapterNew(ArrayList<CategoryItemV4> list) {
        super(list);

        addItemType(2, LayoutRes.item_category_tab_level_2_v_4_1);
        addItemType(3, LayoutRes.item_category_tab_level_3_v_4_1);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void selectItem(int position) {
        // Re-selecting the current position skips the full redraw. The check uses the raw
        // position, so tapping an expandable row at 4 while 5 is selected still recomputes 5 and
        // redraws.
        if (position == selectedPosition) {
            return;
        }

        CategoryItemV4 item = getItem(position);
        //noinspection ConstantConditions
        if (item != null) {
            // Example: an expandable row at position 4 sets selectedPosition to 5.
            selectedPosition = ExpandableChecker.isExpandable(item) ? position + 1 : position;
            notifyDataSetChanged();
        }
    }

    @Override
    public final void convert(BaseViewHolder helper, CategoryItemV4 item) {
    }

    /**
     * Payloads are ignored; every call rebinds the row in full.
     */
    @Override
    public final void onBindViewHolder(BaseViewHolder helper, int position, List<Object> payloads) {
        CategoryItemV4 item = getItem(position);

        if (item == null) {
            return;
        }

        switch (item.getItemType()) {
            case 2:
                TextView category_item_level_2_tv_v_3_1 = helper.getView(IdRes.category_item_level_2_tv);
                category_item_level_2_tv_v_3_1.setText(item.getTitle());

                // Expandable rows get the white background and plain text whatever the selection;
                // other level-2 rows get the grey background and the highlight only when selected.
                if (ExpandableChecker.isExpandable(item)) {
                    helper.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    category_item_level_2_tv_v_3_1.setTextColor(Color.parseColor("#191919"));
                } else {
                    helper.itemView.setBackgroundColor(Color.parseColor("#F7F7F7"));
                    if (position == selectedPosition) {
                        category_item_level_2_tv_v_3_1.setTextColor(Color.parseColor("#FF6900"));
                    } else {
                        category_item_level_2_tv_v_3_1.setTextColor(Color.parseColor("#191919"));
                    }
                }
                break;
            case 3:
                // Level-3 rows always use the white background; only the text colour shows
                // selection.
                helper.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                TextView category_item_level_3_tv_v_3_1 = helper.getView(IdRes.category_item_level_3_tv);
                category_item_level_3_tv_v_3_1.setText(item.getTitle());

                if (position == selectedPosition) {
                    category_item_level_3_tv_v_3_1.setTextColor(Color.parseColor("#FF6900"));
                } else {
                    category_item_level_3_tv_v_3_1.setTextColor(Color.parseColor("#898989"));
                }
                break;
        }
    }

}
