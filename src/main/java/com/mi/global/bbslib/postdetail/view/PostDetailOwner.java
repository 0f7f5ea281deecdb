/*
 * Lets a host receive a ShareDialog through injectShareDialog.
 */
package com.mi.global.bbslib.postdetail.view;

public interface PostDetailOwner {
    void injectShareDialog(ShareDialog shareDialog);
}
