package com.mi.global.bbslib.commonui;

/**
 * Drawable ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class CommonDrawableIds {
    public static int icon_level_eight = 2131689575;
    public static int icon_level_one = 2131689578;
}
