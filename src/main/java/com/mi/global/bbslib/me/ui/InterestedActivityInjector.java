package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for InterestedActivity.
 */
public interface InterestedActivityInjector {
    void injectInterestedActivity(InterestedActivity interestedActivity);
}
