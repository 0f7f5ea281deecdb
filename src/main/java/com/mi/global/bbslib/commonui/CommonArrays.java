package com.mi.global.bbslib.commonui;

/**
 * Array ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class CommonArrays {
    public static int stampItems = 2130903064;
}
