package com.mi.global.bbslib.commonui;

/**
 * Drawable ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class IconResources {
    public static int icon_confirm_selected = 2131689569;
    public static int me_ic_me_messages = 2131231519;
}
