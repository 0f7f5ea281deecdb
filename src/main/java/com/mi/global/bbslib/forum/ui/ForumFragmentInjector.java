/*
 * Declares one method that injects members into a ForumFragment instance.
 */
package com.mi.global.bbslib.forum.ui;

public interface ForumFragmentInjector {
    void injectForumFragment(ForumFragment injectee);
}
