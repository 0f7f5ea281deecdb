package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for ChattingActivity.
 */
public interface ChattingActivityInjector {
    void injectChattingActivity(ChattingActivity chattingActivity);
}
