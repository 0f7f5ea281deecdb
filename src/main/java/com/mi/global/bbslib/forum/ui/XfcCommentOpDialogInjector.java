/*
 * Hilt_XfcCommentOpDialog casts its component to this type to inject XfcCommentOpDialog.
 */
package com.mi.global.bbslib.forum.ui;

public interface XfcCommentOpDialogInjector {
    void injectXfcCommentOpDialog(XfcCommentOpDialog injectee);
}
