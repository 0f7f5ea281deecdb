package com.mi.global.bbslib.discover.ui;

/**
 * Implemented by the component that fills the injected fields of a AdFloatFragment.
 */
public interface AdFloatFragmentInjector {
    void injectAdFloatFragment(AdFloatFragment injectee);
}
