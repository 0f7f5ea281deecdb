package com.mi.global.shop.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.mi.global.shop.font.CamphorTextView;

/**
 * The small label of the store cells (free return, instalments, first sale date): a shop-font
 * text view that the cells fill and show or hide.
 */
public class EfficiencyIconTextView extends CamphorTextView {

    public EfficiencyIconTextView(Context context) {
        super(context);
    }

    public EfficiencyIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EfficiencyIconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
