/*
 * Single-method contract for injecting members into an AppSettingsActivity instance.
 */
package com.mi.global.bbslib.me.ui;

public interface AppSettingsInjector {
    void injectAppSettingsActivity(AppSettingsActivity appSettingsActivity);
}
