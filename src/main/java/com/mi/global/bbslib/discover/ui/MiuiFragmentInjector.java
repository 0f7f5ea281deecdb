package com.mi.global.bbslib.discover.ui;

/**
 * Implemented by the component that fills the injected fields of a MiuiFragment.
 */
public interface MiuiFragmentInjector {
    void injectMiuiFragment(MiuiFragment injectee);
}
