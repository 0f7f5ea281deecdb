package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for ColorStyleDialogFragment.
 */
public interface ColorStyleDialogFragmentInjector {
    void injectColorStyleDialogFragment(ColorStyleDialogFragment colorStyleDialogFragment);
}
