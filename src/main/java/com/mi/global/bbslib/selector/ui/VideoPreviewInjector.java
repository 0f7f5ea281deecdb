/*
 * Declares one method that performs field injection into a VideoPreviewActivity.
 */
package com.mi.global.bbslib.selector.ui;

public interface VideoPreviewInjector {
    void injectVideoPreviewActivity(VideoPreviewActivity activity);
}
