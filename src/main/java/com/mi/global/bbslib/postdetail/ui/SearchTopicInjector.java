/*
 * Single-method contract: implementers receive a SearchTopicActivity and return nothing.
 */
package com.mi.global.bbslib.postdetail.ui;

public interface SearchTopicInjector {
    void injectSearchTopicActivity(SearchTopicActivity searchTopicActivity);
}
