package com.mi.global.bbslib.commonbiz;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class IdResources {
    public static int browse_library = 2131362018;
    public static int paste_link = 2131363369;
    public static int title = 2131363889;
}
