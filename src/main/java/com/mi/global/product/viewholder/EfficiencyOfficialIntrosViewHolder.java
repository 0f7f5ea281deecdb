/*
 * Row holder with no state of its own; it passes the view to CommonViewHolder.
 */
package com.mi.global.product.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

public class EfficiencyOfficialIntrosViewHolder extends CommonViewHolder {
    public EfficiencyOfficialIntrosViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
