/*
 * Single-method contract: implementers receive a VideoCommentDetailActivity and return nothing.
 */
package com.mi.global.bbslib.postdetail.ui;

public interface VideoCommentDetailInjector {
    void injectVideoCommentDetailActivity(VideoCommentDetailActivity videoCommentDetailActivity);
}
