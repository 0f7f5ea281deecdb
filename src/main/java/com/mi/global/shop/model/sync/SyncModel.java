/*
 * A static, process-wide holder of sync results. The three string arrays and switchInfo start
 * null, while data starts as an empty NewSyncData.
 */
package com.mi.global.shop.model.sync;

public class SyncModel {
    public static String[] inBrowserUrls;
    public static String[] inAppUrls;
    public static String[] nativeOpenSchemes;
    public static NewSyncData data = new NewSyncData();
    public static SwitchInfo switchInfo;
}
