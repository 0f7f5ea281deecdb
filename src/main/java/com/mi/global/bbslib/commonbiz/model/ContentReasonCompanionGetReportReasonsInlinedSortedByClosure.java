/*
 * Orders ContentReason objects by ascending getReportSort, for example 1 before 2; equal sorts
 * compare as 0, and other argument types throw ClassCastException.
 */
package com.mi.global.bbslib.commonbiz.model;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ContentReasonCompanionGetReportReasonsInlinedSortedByClosure<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(Integer.valueOf(((ContentReason) a).getReportSort()), Integer.valueOf(((ContentReason) b).getReportSort()));
    }
}
