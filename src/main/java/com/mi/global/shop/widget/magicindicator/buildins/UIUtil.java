package com.mi.global.shop.widget.magicindicator.buildins;

import android.content.Context;

/**
 * Size helpers of the tab indicator views.
 */
public final class UIUtil {
    private UIUtil() {
    }

    /** dp to px, rounded. */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
