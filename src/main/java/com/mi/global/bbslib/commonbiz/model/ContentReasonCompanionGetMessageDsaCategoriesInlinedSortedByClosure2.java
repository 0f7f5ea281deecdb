/*
 * Compares two ContentReason objects by getReportSort, ascending, using boxed Integers; for
 * example, report sort 1 precedes 4, and non-ContentReason arguments throw.
 */
package com.mi.global.bbslib.commonbiz.model;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ContentReasonCompanionGetMessageDsaCategoriesInlinedSortedByClosure2<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(Integer.valueOf(((ContentReason) a).getReportSort()), Integer.valueOf(((ContentReason) b).getReportSort()));
    }
}
