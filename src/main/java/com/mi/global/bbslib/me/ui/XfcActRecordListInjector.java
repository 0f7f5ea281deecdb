/*
 * Single-method contract for injecting members into an XfcActRecordListActivity instance.
 */
package com.mi.global.bbslib.me.ui;

public interface XfcActRecordListInjector {
    void injectXfcActRecordListActivity(XfcActRecordListActivity xfcActRecordListActivity);
}
