package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for FeedbackActivity.
 */
public interface FeedbackActivityInjector {
    void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
