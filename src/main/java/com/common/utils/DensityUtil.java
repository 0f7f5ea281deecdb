package com.common.utils;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Unit conversion with the system display metrics: dp or sp values to pixels.
 */
public class DensityUtil {

    public static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }
}
