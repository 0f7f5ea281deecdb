/*
 * Declares one method that injects members into a ForumDetailActivity instance.
 */
package com.mi.global.bbslib.forum.ui;

public interface ForumDetailActivityInjector {
    void injectForumDetailActivity(ForumDetailActivity injectee);
}
