/*
 * Hilt_XfcCommentPopFragment casts its component to this type to inject XfcCommentPopFragment.
 */
package com.mi.global.bbslib.forum.ui;

public interface XfcCommentPopFragmentInjector {
    void injectXfcCommentPopFragment(XfcCommentPopFragment injectee);
}
