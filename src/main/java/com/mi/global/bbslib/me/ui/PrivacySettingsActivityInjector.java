package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for PrivacySettingsActivity.
 */
public interface PrivacySettingsActivityInjector {
    void injectPrivacySettingsActivity(PrivacySettingsActivity privacySettingsActivity);
}
