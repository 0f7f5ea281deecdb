/*
 * Declares one method that injects members into a ForumDetailViewPagerFragment instance.
 */
package com.mi.global.bbslib.forum.ui;

public interface ForumDetailViewPagerFragmentInjector {
    void injectForumDetailViewPagerFragment(ForumDetailViewPagerFragment injectee);
}
