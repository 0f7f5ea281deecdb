package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for UserCenterActivity.
 */
public interface UserCenterActivityInjector {
    void injectUserCenterActivity(UserCenterActivity userCenterActivity);
}
