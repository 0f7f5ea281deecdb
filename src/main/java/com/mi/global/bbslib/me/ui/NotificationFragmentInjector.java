package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for NotificationFragment.
 */
public interface NotificationFragmentInjector {
    void injectNotificationFragment(NotificationFragment notificationFragment);
}
