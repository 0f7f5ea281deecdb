package com.mi.global.bbslib.commonbiz;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class CommonBizIds {
    public static int tv_sort_text = 2131364137;
}
