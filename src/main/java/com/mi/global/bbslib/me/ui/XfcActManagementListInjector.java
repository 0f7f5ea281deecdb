/*
 * Single-method contract for injecting members into an XfcActManagementListActivity instance.
 */
package com.mi.global.bbslib.me.ui;

public interface XfcActManagementListInjector {
    void injectXfcActManagementListActivity(XfcActManagementListActivity xfcActManagementListActivity);
}
