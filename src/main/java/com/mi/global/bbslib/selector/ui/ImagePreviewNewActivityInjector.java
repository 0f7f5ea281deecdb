package com.mi.global.bbslib.selector.ui;

/**
 * Component view used to inject ImagePreviewNewActivity's fields.
 */
public interface ImagePreviewNewActivityInjector {
    void injectImagePreviewNewActivity(ImagePreviewNewActivity activity);
}
