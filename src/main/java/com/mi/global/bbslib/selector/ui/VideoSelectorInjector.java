/*
 * Declares one method that performs field injection into a VideoSelectorActivity.
 */
package com.mi.global.bbslib.selector.ui;

public interface VideoSelectorInjector {
    void injectVideoSelectorActivity(VideoSelectorActivity activity);
}
