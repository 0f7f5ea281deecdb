/*
 * Holds one row's item view by handing it unchanged to the shared CommonViewHolder base.
 */
package com.mi.global.product.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

public class EfficiencyEventViewHolder extends CommonViewHolder {
    public EfficiencyEventViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
