/*
 * Declares one method that injects members into a ForumMainActivity instance.
 */
package com.mi.global.bbslib.forum.ui;

public interface ForumMainActivityInjector {
    void injectForumMainActivity(ForumMainActivity injectee);
}
