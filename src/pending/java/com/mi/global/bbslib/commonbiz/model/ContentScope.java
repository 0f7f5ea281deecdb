package com.mi.global.bbslib.commonbiz.model;

import com.google.android.gms.internal.mlkit_code_scanner.k9;

import fj.a_2;

public enum ContentScope {
    OLD,
    DSA;

    /**
     * Built once from values(), so getEntries always returns the same instance.
     */
    private static final a_2 $ENTRIES = k9.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
