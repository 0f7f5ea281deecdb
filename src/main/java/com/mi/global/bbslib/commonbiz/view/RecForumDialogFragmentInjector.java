/*
 * Implemented by the component that Hilt_RecForumDialogFragment casts, and used to inject a
 * RecForumDialogFragment.
 */
package com.mi.global.bbslib.commonbiz.view;

public interface RecForumDialogFragmentInjector {
    public void injectRecForumDialogFragment(RecForumDialogFragment fragment);
}
