/*
 * Holds the synced URL and scheme lists plus a SwitchInfo. The four lists start empty, and
 * switchInfo starts null until set.
 */
package com.mi.global.shop.model.sync;

import java.util.ArrayList;
import java.util.List;

public class NewSyncData {
    public List<String> inBrowserUrls = new ArrayList<>();
    public List<String> inHardAccelerUrls = new ArrayList<>();
    public List<String> inAppUrls = new ArrayList<>();
    public List<String> nativeOpenSchemes = new ArrayList<>();

    public SwitchInfo switchInfo;
}
