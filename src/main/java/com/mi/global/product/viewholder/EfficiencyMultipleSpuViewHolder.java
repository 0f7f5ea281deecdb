/*
 * Row holder carrying an adapter slot, set from outside, and an item list created with the holder.
 */
package com.mi.global.product.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.mi.global.product.adapter.EfficiencyMultipleSpuAdapter;

import java.util.ArrayList;

public class EfficiencyMultipleSpuViewHolder extends CommonViewHolder {
    public static final int VIEW_TYPE = 0;

    public EfficiencyMultipleSpuAdapter adapter;

    /**
     * The field is final, so the list object is never replaced; callers fill or clear it in place.
     */
    public final ArrayList items = new ArrayList<>();

    public EfficiencyMultipleSpuViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
