/*
 * Three shared ThreadListTab constants, FIRST, SECOND and THIRD, which have no fields of their own
 * and so differ only by identity.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import com.mi.global.bbslib.commonbiz.viewmodel.ThreadListTab;

public final class ScannerAction extends ThreadListTab {

    public ScannerAction() {
    }

    public static final ScannerAction FIRST;

    public static final ScannerAction SECOND;

    public static final ScannerAction THIRD;

    static {
        FIRST = new ScannerAction();
        SECOND = new ScannerAction();
        THIRD = new ScannerAction();
    }

}
