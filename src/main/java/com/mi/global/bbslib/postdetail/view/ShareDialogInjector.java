/*
 * One-method interface that an implementer uses to inject a ShareDialog.
 */
package com.mi.global.bbslib.postdetail.view;

public interface ShareDialogInjector {
    void injectShareDialog(ShareDialog shareDialog);
}
