/*
 * Single-method contract: implementers receive a TopicDetailActivity and return nothing.
 */
package com.mi.global.bbslib.postdetail.ui;

public interface TopicDetailInjector {
    void injectTopicDetailActivity(TopicDetailActivity topicDetailActivity);
}
