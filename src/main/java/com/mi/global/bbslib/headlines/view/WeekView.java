/*
 * Horizontal row of weekday labels, one per entry in the weeks string array, each centred at 13sp
 * in one shared color and given an equal share of the width.
 */
package com.mi.global.bbslib.headlines.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.mi.global.bbslib.commonui.ArrayRes;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonUiColors;

public class WeekView extends LinearLayout {

    /**
     * Resolved once in the constructor and applied to every label.
     */
    public final int textColor;

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        String[] stringArray = getResources().getStringArray(ArrayRes.weeks);
        // Every label shares this one LayoutParams instance; zero width with weight 1 splits the
        // row evenly.
        LayoutParams layoutParams = new LayoutParams(0,
                LayoutParams.MATCH_PARENT, 1);
        textColor = ContextCompat.getColor(context, CommonUiColors.weekViewTextColor);
        for (String aStringArray : stringArray) {
            CommonTextView commonTextView = new CommonTextView(getContext());
            commonTextView.setText(aStringArray);
            commonTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            commonTextView.setTextColor(textColor);
            commonTextView.setGravity(Gravity.CENTER);
            addView(commonTextView, layoutParams);
        }

    }
}
