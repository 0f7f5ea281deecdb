/*
 * Single-method contract: implementers receive a PostDetailActivity and return nothing.
 */
package com.mi.global.bbslib.postdetail.ui;

public interface PostDetailInjector {
    void injectPostDetailActivity(PostDetailActivity postDetailActivity);
}
