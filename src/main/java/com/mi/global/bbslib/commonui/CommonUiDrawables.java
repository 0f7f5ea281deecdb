package com.mi.global.bbslib.commonui;

/**
 * Drawable ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class CommonUiDrawables {
    public static int cu_bg_no_threads = 2131231087;
}
