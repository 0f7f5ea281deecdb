/*
 * Row holder that only forwards its view to CommonViewHolder and declares VIEW_TYPE 0.
 */
package com.mi.global.product.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

public class EfficiencyWeekViewHolder extends CommonViewHolder{
    public static final int VIEW_TYPE = 0;
    public EfficiencyWeekViewHolder(@NonNull View view) {
        super(view);
    }
}
