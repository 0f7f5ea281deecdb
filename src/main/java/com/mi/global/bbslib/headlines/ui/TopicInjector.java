package com.mi.global.bbslib.headlines.ui;

/**
 * Injection entry point used by Hilt_TopicFragment on first attach.
 */
public interface TopicInjector {

    void injectTopicFragment(TopicFragment topicFragment);
}
