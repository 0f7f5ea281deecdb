package com.mi.global.bbslib.discover.ui;

/**
 * Implemented by the component that fills the injected fields of a SquareFragment.
 */
public interface SquareFragmentInjector {
    void injectSquareFragment(SquareFragment injectee);
}
