/*
 * Hilt_XfcActDetailActivity casts its component to this type to inject XfcActDetailActivity.
 */
package com.mi.global.bbslib.forum.ui;

public interface XfcActDetailActivityInjector {
    void injectXfcActDetailActivity(XfcActDetailActivity injectee);
}
