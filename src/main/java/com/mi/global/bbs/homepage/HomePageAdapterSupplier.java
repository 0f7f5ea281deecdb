/*
 * Wraps HomePageAdapter callbacks as no-argument functions, selected by index.
 */
package com.mi.global.bbs.homepage;

import kotlin.jvm.functions.Function0;

public final class HomePageAdapterSupplier implements Function0 {
    // selects which HomePageAdapter callback this instance forwards to
    public final int index;
    public final HomePageAdapter adapter;

    public HomePageAdapterSupplier(HomePageAdapter adapter, int index) {
        this.index = index;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        // 0 builds the tabs, and 1 and 2 resolve the web and photo wall tab names. Any other index
        // resolves the tab titles.
        switch (index) {
            case 0:
                return HomePageAdapter.buildTabs(adapter);
            case 1:
                return HomePageAdapter.resolveWebTabName(adapter);
            case 2:
                return HomePageAdapter.resolvePhotoWallTabName(adapter);
            default:
                return HomePageAdapter.resolveTabTitles(adapter);
        }
    }
}
