package com.mi.global.bbslib.commonui;

/**
 * Color ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class ColorResources {
    public static int cuColorPrimary = 2131100003;
    public static int cuSubTextColor = 2131101803;
    public static int followBtTextColor = 2131101804;
    public static int followingBtTextColor = 2131101805;
    public static int timeLineMarker = 2131101806;
    public static int timeLineStartLine = 2131101807;
}
