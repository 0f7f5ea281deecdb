package com.mi.global.bbslib.commonbiz.model;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ContentReasonCompanionGetPostDeleteReasonsInlinedSortedByClosure<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Orders delete reasons by deleteSort ascending.
        return ComparisonsKt.compareValues(Integer.valueOf(((ContentReason) t).getDeleteSort()), Integer.valueOf(((ContentReason) t2).getDeleteSort()));
    }
}
