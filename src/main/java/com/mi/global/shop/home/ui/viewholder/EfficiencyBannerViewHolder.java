/*
 * Efficiency banner holder adding a raw map and list, both empty at creation, and using view type
 * 0.
 */
package com.mi.global.shop.home.ui.viewholder;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public class EfficiencyBannerViewHolder extends CommonViewHolder {
    public static final int VIEW_TYPE = 0;

    public EfficiencyBannerViewHolder(View itemView) {
        super(itemView);
    }

    public HashMap itemMap = new HashMap();
    public ArrayList items = new ArrayList();
}
