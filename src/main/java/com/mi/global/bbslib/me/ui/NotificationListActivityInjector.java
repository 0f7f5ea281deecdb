package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for NotificationListActivity.
 */
public interface NotificationListActivityInjector {
    void injectNotificationListActivity(NotificationListActivity notificationListActivity);
}
