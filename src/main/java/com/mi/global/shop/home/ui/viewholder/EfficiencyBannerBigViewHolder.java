/*
 * Holder for the large efficiency banner, adding only a public selected flag.
 */
package com.mi.global.shop.home.ui.viewholder;

import android.view.View;

public class EfficiencyBannerBigViewHolder extends CommonViewHolder {
    public static final int VIEW_TYPE = 0;

    public EfficiencyBannerBigViewHolder(View itemView) {
        super(itemView);
    }

    public boolean selected;
}
