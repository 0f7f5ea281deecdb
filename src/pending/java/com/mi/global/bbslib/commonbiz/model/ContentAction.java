package com.mi.global.bbslib.commonbiz.model;

import com.google.android.gms.internal.mlkit_code_scanner.k9;

import fj.a_2;

public enum ContentAction {
    DELETE,
    REPORT,
    MESSAGE,
    BOTH;

    /**
     * Built once from values(), so getEntries returns the same instance every time.
     */
    private static final a_2 $ENTRIES = k9.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
