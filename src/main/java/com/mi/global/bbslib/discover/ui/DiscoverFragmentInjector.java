package com.mi.global.bbslib.discover.ui;

/**
 * Implemented by the component that fills the injected fields of a DiscoverFragment.
 */
public interface DiscoverFragmentInjector {
    void injectDiscoverFragment(DiscoverFragment injectee);
}
