package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for BadgeActivity.
 */
public interface BadgeActivityInjector {
    void injectBadgeActivity(BadgeActivity badgeActivity);
}
