package com.mi.global.bbslib.discover.ui;

/**
 * Implemented by the component that fills the injected fields of a ActivityMainFragment.
 */
public interface ActivityMainFragmentInjector {
    void injectActivityMainFragment(ActivityMainFragment injectee);
}
