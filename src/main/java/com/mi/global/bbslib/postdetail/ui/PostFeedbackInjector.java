/*
 * Single-method contract: implementers receive a PostFeedbackActivity and return nothing.
 */
package com.mi.global.bbslib.postdetail.ui;

public interface PostFeedbackInjector {
    void injectPostFeedbackActivity(PostFeedbackActivity postFeedbackActivity);
}
