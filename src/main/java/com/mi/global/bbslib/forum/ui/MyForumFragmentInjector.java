/*
 * Hilt_MyForumFragment casts its component to this type to inject MyForumFragment.
 */
package com.mi.global.bbslib.forum.ui;

public interface MyForumFragmentInjector {
    void injectMyForumFragment(MyForumFragment injectee);
}
