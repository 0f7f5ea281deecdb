package com.mi.global.bbslib.postdetail.ui.photowall;

/**
 * Interface through which the activity component injects PhotoDetailsActivity's dependencies.
 */
public interface PhotoDetailsActivityInjector {
    void injectPhotoDetailsActivity(PhotoDetailsActivity activity);
}
