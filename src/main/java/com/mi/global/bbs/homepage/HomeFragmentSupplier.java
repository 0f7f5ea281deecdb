/*
 * Wraps no-argument HomeFragment callbacks as Function0, picked by index.
 */
package com.mi.global.bbs.homepage;

import kotlin.jvm.functions.Function0;

public final class HomeFragmentSupplier implements Function0 {
    // selects which HomeFragment callback this instance forwards to
    public final int index;
    public final HomeFragment fragment;

    public HomeFragmentSupplier(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 opens check-in; any other index builds the post-entrance menu popup. The
        // handler's result is returned as is.
        switch (index) {
            case 0:
                return HomeFragment.openCheckIn(fragment);
            default:
                return HomeFragment.createHomePostEntranceMenuPop(fragment);
        }
    }
}
