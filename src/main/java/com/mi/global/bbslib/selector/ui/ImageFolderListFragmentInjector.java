/*
 * Declares one method that performs field injection into an ImageFolderListFragment.
 */
package com.mi.global.bbslib.selector.ui;

public interface ImageFolderListFragmentInjector {
    void injectImageFolderListFragment(ImageFolderListFragment fragment);
}
