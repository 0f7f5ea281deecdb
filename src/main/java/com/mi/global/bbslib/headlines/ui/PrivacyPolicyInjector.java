package com.mi.global.bbslib.headlines.ui;

/**
 * Member-injection entry point that the Hilt component implements for PrivacyPolicyActivity.
 */
public interface PrivacyPolicyInjector {
    void injectPrivacyPolicyActivity(PrivacyPolicyActivity privacyPolicyActivity);
}
