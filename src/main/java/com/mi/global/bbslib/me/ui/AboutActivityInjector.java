package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for AboutActivity.
 */
public interface AboutActivityInjector {
    void injectAboutActivity(AboutActivity aboutActivity);
}
