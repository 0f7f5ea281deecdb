/*
 * Adapts one-argument callbacks to HomeFragment's static handlers, choosing the handler by index
 * so one class serves several call sites.
 */
package com.mi.global.bbs.homepage;

import com.mi.global.bbslib.commonbiz.model.AdListModel;
import com.mi.global.bbslib.commonbiz.model.BasicModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class HomeFragmentArgLambda implements Function1 {
    // selects which HomeFragment callback this instance forwards to
    public final int index;
    public final HomeFragment fragment;

    public HomeFragmentArgLambda(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (index) {
            case 0:
                return HomeFragment.hideAdFloatOnSuccess(fragment, (BasicModel) obj);
            case 1:
                return HomeFragment.setSourceLocation(fragment, (String) obj);
            case 2:
                return HomeFragment.onHeadlinesReady(fragment, (Unit) obj);
            case 3:
                return HomeFragment.onDiscoverReady(fragment, (Unit) obj);
            case 4:
                return HomeFragment.onFollowingReady(fragment, (Unit) obj);
            case 5:
                return HomeFragment.selectTabByKey(fragment, (String) obj);
            case 6:
                return HomeFragment.updatePhotoWallTabTitle(fragment, (String) obj);
            case 7:
                return HomeFragment.handleAdList(fragment, (AdListModel) obj);
            default:
                return HomeFragment.updateFloatSize(fragment, (AdListModel.Data.Ad) obj);
        }
    }
}
