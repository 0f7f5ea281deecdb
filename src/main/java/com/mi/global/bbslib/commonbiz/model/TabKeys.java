/*
 * String keys for tabs, each the constant name in mixed case; for example, PHOTO_WALL is
 * "PhotoWall" and MIUI is "Miui". As compile-time constants they are inlined where used, so
 * changing one needs its callers recompiled.
 */
package com.mi.global.bbslib.commonbiz.model;

public final class TabKeys {
    public static final String DISCOVER = "Discover";
    public static final String EVENT_ACTIVITY = "EventActivity";
    public static final String FOLLOWING = "Following";
    public static final TabKeys INSTANCE = new TabKeys();
    public static final String HEADLINES = "Headlines";
    public static final String HELP = "Help";
    public static final String IMAGERY_AWARDS = "ImageryAwards";
    public static final String MIUI = "Miui";
    public static final String PHOTO_WALL = "PhotoWall";

    private TabKeys() {
    }
}
