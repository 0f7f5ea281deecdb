/*
 * Declares one method that performs field injection into an ImageSelectorActivity.
 */
package com.mi.global.bbslib.selector.ui;

public interface ImageSelectorInjector {
    void injectImageSelectorActivity(ImageSelectorActivity activity);
}
