/*
 * Declares one method that performs field injection into a CropAvatarActivity.
 */
package com.mi.global.bbslib.selector.ui;

public interface CropAvatarInjector {
    void injectCropAvatarActivity(CropAvatarActivity activity);
}
