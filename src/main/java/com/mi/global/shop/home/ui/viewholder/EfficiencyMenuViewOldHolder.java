/*
 * Menu holder with a protected constructor that passes null item view.
 */
package com.mi.global.shop.home.ui.viewholder;

/**
 * 菜单
 */
public class EfficiencyMenuViewOldHolder extends CommonViewHolder {

    protected EfficiencyMenuViewOldHolder() {
        super(null);
    }

}
