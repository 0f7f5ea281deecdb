package com.mi.global.bbslib.headlines.ui;

/**
 * Declares the one call through which a component supplies dependencies to a NotificationActivity.
 */
public interface NotificationInjector {

    void injectNotificationActivity(NotificationActivity notificationActivity);
}
