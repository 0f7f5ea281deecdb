package com.mi.global.bbslib.commonbiz.viewmodel;

import com.google.android.gms.internal.mlkit_code_scanner.q_2;

/**
 * Three shared instances with no fields. They can only be told apart by reference.
 */
public final class ScannerAction extends q_2 {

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
