/*
 * Single-method contract for injecting members into a PushNotificationActivity instance.
 */
package com.mi.global.bbslib.me.ui;

public interface PushNotificationInjector {
    void injectPushNotificationActivity(PushNotificationActivity pushNotificationActivity);
}
