/*
 * Integer constants named after sizes such as radii, elevations, paddings, margins and heights,
 * read by field name. Because they are static but not final, callers read each value from the
 * field at run time instead of having it copied in at compile time.
 */
package com.mi.global.bbslib.commonui;

/**
 * Abstract only so it cannot be instantiated; every member is static.
 */
public abstract class DimenRes {
    public static int bgCardTopRadius = 2131165275;
    /**
     * Names keep their declared spelling, which mixes underscores with camelCase, so callers must
     * match each one exactly.
     */
    public static int dialog_button_elevation_normal = 2131165389;
    public static int dialog_button_elevation_scrollable = 2131165390;
    public static int dialog_corner_radius = 2131165391;
    public static int dialog_elevation = 2131165392;
    public static int dialog_preview_elevation_normal = 2131165393;
    public static int dialog_preview_elevation_scrollable = 2131165394;
    public static int divideHeight = 2131165618;
    public static int feedDivideHeight = 2131165836;
    public static int feedItemAvatarMarginS = 2131165837;
    public static int feedItemContentMH = 2131165838;
    public static int feedItemMarginH = 2131165839;
    public static int feedItemPaddingH = 2131165840;
    public static int feedItemPaddingV = 2131165841;
    public static int listAvatarStart = 2131165900;
    public static int listPaddingHorizontal = 2131165901;
    public static int shadowElevation = 2131166625;
    public static int tabStripHeight = 2131166675;
    public static int token_size = 2131166680;
    public static int token_spacing = 2131166681;
    public static int tokens_h_margin = 2131166682;
}
