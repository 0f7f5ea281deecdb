/*
 * Styles a compact tag label in code in its one-argument constructor; the three-argument
 * constructor only passes through, so a label built that way keeps the plain CamphorTextView look.
 */
package com.mi.global.shop.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.mi.global.shop.font.CamphorTextView;

import app.res.ColorIds;
import app.resources4.DrawableRes;

import com.mi.global.shopcomponents.widget.refreshlayout.util.DensityUtil;

/** Label of a "new" marketing tag in a tag row (MarketingTagTotal). */
@SuppressLint("ResourceAsColor")
public final class NewTextviewLab extends CamphorTextView {

    public NewTextviewLab(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public NewTextviewLab(Context context) {
        // Chains with the platform textViewStyle as the default style; each setter below overrides
        // what that style sets.
        this(context, null, android.R.attr.textViewStyle);

        setTextColor(context.getResources().getColor(ColorIds.elementcell_clo_ff6900));
        setBackgroundResource(DrawableRes.element_bg_radius_3_ff6900);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        setMaxLines(1);
        setGravity(Gravity.START);
        // Converts dp to pixels with the system density, rounded to nearest: at density 3.0, 3dp
        // gives 9px sides and 0.5dp gives 2px top and bottom.
        setPadding(
                DensityUtil.dp2px(3f),
                DensityUtil.dp2px(0.5f),
                DensityUtil.dp2px(3f),
                DensityUtil.dp2px(0.5f)
        );
    }
}
