package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for UserWaitActivity.
 */
public interface UserWaitActivityInjector {
    void injectUserWaitActivity(UserWaitActivity userWaitActivity);
}
