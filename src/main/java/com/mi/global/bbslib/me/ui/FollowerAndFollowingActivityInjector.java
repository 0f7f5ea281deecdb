package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for FollowerAndFollowingActivity.
 */
public interface FollowerAndFollowingActivityInjector {
    void injectFollowerAndFollowingActivity(FollowerAndFollowingActivity followerAndFollowingActivity);
}
