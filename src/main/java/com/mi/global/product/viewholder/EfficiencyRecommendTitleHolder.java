/*
 * Row holder that adds nothing beyond handing its view to CommonViewHolder.
 */
package com.mi.global.product.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

public class EfficiencyRecommendTitleHolder extends CommonViewHolder {
    public EfficiencyRecommendTitleHolder(@NonNull View view) {
        super(view);
    }
}
