package com.mi.global.bbslib.commonbiz.model;

import com.google.android.gms.internal.mlkit_code_scanner.k7_2;

import java.util.Comparator;

public final class ContentReasonCompanionGetReportReasonsInlinedSortedByClosure<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Orders report reasons by reportSort ascending.
        return k7_2.b(Integer.valueOf(((ContentReason) t).getReportSort()), Integer.valueOf(((ContentReason) t2).getReportSort()));
    }
}
