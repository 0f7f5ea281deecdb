/*
 * Declares one method that performs field injection into an ImagePreviewActivity.
 */
package com.mi.global.bbslib.selector.ui;

public interface ImagePreviewActivityInjector {
    void injectImagePreviewActivity(ImagePreviewActivity activity);
}
