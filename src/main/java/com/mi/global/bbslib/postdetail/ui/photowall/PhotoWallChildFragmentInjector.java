package com.mi.global.bbslib.postdetail.ui.photowall;

/**
 * Interface through which the fragment component injects PhotoWallChildFragment's dependencies.
 */
public interface PhotoWallChildFragmentInjector {
    void injectPhotoWallChildFragment(PhotoWallChildFragment fragment);
}
