package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for MyRepliesListActivity.
 */
public interface MyRepliesListActivityInjector {
    void injectMyRepliesListActivity(MyRepliesListActivity myRepliesListActivity);
}
