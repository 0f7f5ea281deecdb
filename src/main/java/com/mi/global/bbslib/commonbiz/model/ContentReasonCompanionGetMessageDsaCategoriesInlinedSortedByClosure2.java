package com.mi.global.bbslib.commonbiz.model;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ContentReasonCompanionGetMessageDsaCategoriesInlinedSortedByClosure2<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Orders by reportSort ascending, unlike the other message comparator, which uses
        // deleteSort.
        return ComparisonsKt.compareValues(Integer.valueOf(((ContentReason) t).getReportSort()), Integer.valueOf(((ContentReason) t2).getReportSort()));
    }
}
