/*
 * Row holder that derives three pixel spacings from ShopUtils.holder.width once, when it is built,
 * and carries mutable per-row fields for a selection flag, a name, a position and an alpha.
 */
package com.mi.global.product.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import app.common.ShopUtils;

public class EfficiencyMenuViewHolder extends CommonViewHolder {

    public static final int VIEW_TYPE = 0;
    public final int smallSpacing;
    public final int mediumSpacing;
    public final int largeSpacing;
    public boolean selected;
    public String menuName;
    public int position2;
    public int alpha = 255;

    public EfficiencyMenuViewHolder(@NonNull View itemView) {
        super(itemView);
        // Each spacing is a fraction of the width truncated to int; with a width of 1080 they come
        // to 34, 60 and 194.
        smallSpacing = (int) (ShopUtils.holder.width * 0.032f);
        mediumSpacing = (int) (ShopUtils.holder.width * 0.056f);
        largeSpacing = (int) (ShopUtils.holder.width * 0.180f);
    }
}
