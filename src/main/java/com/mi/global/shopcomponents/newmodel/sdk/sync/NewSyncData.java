/*
 * Holds synced SDK settings: one switch block plus four URL or scheme lists, each starting empty
 * unless the JSON supplies it.
 */
package com.mi.global.shopcomponents.newmodel.sdk.sync;

import java.util.ArrayList;
import java.util.List;

public class NewSyncData {
    public SwitchInfo switchInfo;
    public List<String> inBrowserUrls = new ArrayList();
    public List<String> inHardAccelerUrls = new ArrayList();
    public List<String> inAppUrls = new ArrayList();
    public List<String> nativeOpenSchemes = new ArrayList();
}
