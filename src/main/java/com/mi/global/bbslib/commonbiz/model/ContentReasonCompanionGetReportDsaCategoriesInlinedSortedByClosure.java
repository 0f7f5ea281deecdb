/*
 * Sorts ContentReason objects by getReportSort from lowest to highest; for example, 3 precedes 7,
 * and both arguments must be ContentReason or the cast fails.
 */
package com.mi.global.bbslib.commonbiz.model;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ContentReasonCompanionGetReportDsaCategoriesInlinedSortedByClosure<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(Integer.valueOf(((ContentReason) a).getReportSort()), Integer.valueOf(((ContentReason) b).getReportSort()));
    }
}
