package com.mi.global.bbslib.discover.ui;

/**
 * Performs field injection into the offline activity fragment.
 */
public interface OfflineActivityFragmentInjector {
    void injectOfflineActivityFragment(OfflineActivityFragment fragment);
}
