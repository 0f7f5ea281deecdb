/*
 * Single-method contract: implementers receive a TopicListActivity and return nothing.
 */
package com.mi.global.bbslib.postdetail.ui;

public interface TopicListInjector {
    void injectTopicListActivity(TopicListActivity topicListActivity);
}
