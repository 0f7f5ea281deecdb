package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for FeedbackInduceActivity.
 */
public interface FeedbackInduceActivityInjector {
    void injectFeedbackInduceActivity(FeedbackInduceActivity feedbackInduceActivity);
}
