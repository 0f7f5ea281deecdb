/*
 * Row holder with no fields or logic beyond the CommonViewHolder constructor.
 */
package com.mi.global.product.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

public class EfficiencyUnknownHolder extends CommonViewHolder {
    public EfficiencyUnknownHolder(@NonNull View itemView) {
        super(itemView);
    }
}
