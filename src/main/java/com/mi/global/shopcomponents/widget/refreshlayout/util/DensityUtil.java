package com.mi.global.shopcomponents.widget.refreshlayout.util;

import android.content.res.Resources;

/**
 * dp, sp and px conversions with the screen's density, rounded to the nearest pixel.
 */
public class DensityUtil {

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp2px(int dpValue) {
        return dp2px((float) dpValue);
    }

    public static float px2dp(float pxValue) {
        return pxValue / Resources.getSystem().getDisplayMetrics().density;
    }

    public static int sp2px(float spValue) {
        return (int) (0.5f + spValue * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }
}
