/*
 * Hilt_SelectForumActivity casts its component to this type to inject SelectForumActivity.
 */
package com.mi.global.bbslib.forum.ui;

public interface SelectForumActivityInjector {
    void injectSelectForumActivity(SelectForumActivity injectee);
}
