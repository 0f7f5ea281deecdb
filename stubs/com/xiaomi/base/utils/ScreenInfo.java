// Stand-in for the maker's base library (com.xiaomi.base, not served here): the screen size in pixels.
package com.xiaomi.base.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenInfo {
    private static final ScreenInfo INSTANCE = new ScreenInfo();

    public static ScreenInfo getInstance() {
        return INSTANCE;
    }

    private DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHigth() {
        return metrics().heightPixels;
    }
}
