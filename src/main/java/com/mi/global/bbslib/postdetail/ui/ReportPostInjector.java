/*
 * Single-method contract: implementers receive a ReportPostActivity and return nothing.
 */
package com.mi.global.bbslib.postdetail.ui;

public interface ReportPostInjector {
    void injectReportPostActivity(ReportPostActivity reportPostActivity);
}
