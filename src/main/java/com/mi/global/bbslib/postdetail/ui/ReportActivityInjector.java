/*
 * Single-method contract: implementers receive a ReportActivity and return nothing.
 */
package com.mi.global.bbslib.postdetail.ui;

public interface ReportActivityInjector {
    void injectReportActivity(ReportActivity reportActivity);
}
