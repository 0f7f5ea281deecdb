package com.mi.global.bbslib.commonbiz;

/**
 * Layout ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class LayoutResources {
    public static int select_video_dialog_layout = 2131559147;
}
