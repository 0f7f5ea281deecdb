/*
 * Single-method contract: implementers receive a VideoDetailActivity and return nothing.
 */
package com.mi.global.bbslib.postdetail.ui;

public interface VideoDetailInjector {
    void injectVideoDetailActivity(VideoDetailActivity videoDetailActivity);
}
