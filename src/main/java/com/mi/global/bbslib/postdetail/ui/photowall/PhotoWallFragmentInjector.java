package com.mi.global.bbslib.postdetail.ui.photowall;

/**
 * Interface through which the fragment component injects PhotoWallFragment's dependencies.
 */
public interface PhotoWallFragmentInjector {
    void injectPhotoWallFragment(PhotoWallFragment fragment);
}
