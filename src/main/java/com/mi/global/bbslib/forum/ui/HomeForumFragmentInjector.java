/*
 * Hilt_HomeForumFragment casts its component to this type to inject HomeForumFragment.
 */
package com.mi.global.bbslib.forum.ui;

public interface HomeForumFragmentInjector {
    void injectHomeForumFragment(HomeForumFragment injectee);
}
