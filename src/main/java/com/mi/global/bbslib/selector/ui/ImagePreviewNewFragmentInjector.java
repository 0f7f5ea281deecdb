/*
 * Declares one method that performs field injection into an ImagePreviewNewFragment.
 */
package com.mi.global.bbslib.selector.ui;

public interface ImagePreviewNewFragmentInjector {
    void injectImagePreviewNewFragment(ImagePreviewNewFragment fragment);
}
