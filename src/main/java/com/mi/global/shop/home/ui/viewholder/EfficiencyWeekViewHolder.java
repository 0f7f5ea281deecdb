/*
 * View holder with no binding of its own; it only passes itemView to CommonViewHolder.
 */
package com.mi.global.shop.home.ui.viewholder;

import android.view.View;

public class EfficiencyWeekViewHolder extends CommonViewHolder {
    public static final int viewType = 0;

    public EfficiencyWeekViewHolder(View itemView) {
        super(itemView);
    }
}
