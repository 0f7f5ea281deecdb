package com.mi.global.bbslib.discover.ui;

/**
 * Implemented by the component that fills the injected fields of a NewDiscoverFragment.
 */
public interface NewDiscoverFragmentInjector {
    void injectNewDiscoverFragment(NewDiscoverFragment injectee);
}
