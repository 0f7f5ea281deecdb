package com.mi.global.bbslib.discover.ui;

/**
 * Performs field injection into the online activity fragment.
 */
public interface OnlineActivityFragmentInjector {
    void injectOnlineActivityFragment(OnlineActivityFragment fragment);
}
