package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for ChatSettingsActivity.
 */
public interface ChatSettingsActivityInjector {
    void injectChatSettingsActivity(ChatSettingsActivity chatSettingsActivity);
}
