package com.mi.global.bbslib.discover.ui;

/**
 * Implemented by the component that fills the injected fields of a FollowingFragment.
 */
public interface FollowingFragmentInjector {
    void injectFollowingFragment(FollowingFragment injectee);
}
