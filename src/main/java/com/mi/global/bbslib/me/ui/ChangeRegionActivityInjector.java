package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for ChangeRegionActivity.
 */
public interface ChangeRegionActivityInjector {
    void injectChangeRegionActivity(ChangeRegionActivity changeRegionActivity);
}
