/*
 * Static holder for sync state; data starts as an empty NewSyncData, while the arrays and
 * switchInfo start null.
 */
package com.mi.global.shopcomponents.newmodel.sdk.sync;

public class SyncModel {

    public static NewSyncData data = new NewSyncData();
    public static String[] inBrowserUrls;
    public static String[] inAppUrls;
    public static String[] nativeOpenSchemes;
    public static SwitchInfo switchInfo;
}
