/*
 * Single-method contract for injecting members into an XfcManagementListActivity instance.
 */
package com.mi.global.bbslib.me.ui;

public interface XfcManagementListInjector {
    void injectXfcManagementListActivity(XfcManagementListActivity xfcManagementListActivity);
}
