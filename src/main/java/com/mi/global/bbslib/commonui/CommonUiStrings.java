package com.mi.global.bbslib.commonui;

/**
 * String ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class CommonUiStrings {
    public static int str_got_it = 2131887360;
}
