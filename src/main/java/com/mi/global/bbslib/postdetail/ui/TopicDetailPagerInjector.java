/*
 * Single-method contract: implementers receive a TopicDetailViewPagerFragment and return nothing.
 */
package com.mi.global.bbslib.postdetail.ui;

public interface TopicDetailPagerInjector {
    void injectTopicDetailViewPagerFragment(TopicDetailViewPagerFragment topicDetailViewPagerFragment);
}
