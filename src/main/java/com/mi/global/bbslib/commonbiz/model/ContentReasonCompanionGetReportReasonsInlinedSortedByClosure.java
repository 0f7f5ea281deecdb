package com.mi.global.bbslib.commonbiz.model;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ContentReasonCompanionGetReportReasonsInlinedSortedByClosure<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Orders report reasons by reportSort ascending.
        return ComparisonsKt.compareValues(Integer.valueOf(((ContentReason) t).getReportSort()), Integer.valueOf(((ContentReason) t2).getReportSort()));
    }
}
