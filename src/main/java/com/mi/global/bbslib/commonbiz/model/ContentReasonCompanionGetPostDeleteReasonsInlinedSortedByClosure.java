/*
 * Sorts ContentReason objects by getDeleteSort from lowest to highest; for example, 0 precedes 2,
 * and equal values return 0, so sorting keeps their order.
 */
package com.mi.global.bbslib.commonbiz.model;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ContentReasonCompanionGetPostDeleteReasonsInlinedSortedByClosure<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(Integer.valueOf(((ContentReason) a).getDeleteSort()), Integer.valueOf(((ContentReason) b).getDeleteSort()));
    }
}
