package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for BootloaderActivity.
 */
public interface BootloaderActivityInjector {
    void injectBootloaderActivity(BootloaderActivity bootloaderActivity);
}
