/*
 * Orders ContentReason objects by ascending getDeleteSort, so sort 1 comes before sort 3; other
 * argument types throw ClassCastException.
 */
package com.mi.global.bbslib.commonbiz.model;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ContentReasonCompanionGetDsaCategoriesInlinedSortedByClosure<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(Integer.valueOf(((ContentReason) a).getDeleteSort()), Integer.valueOf(((ContentReason) b).getDeleteSort()));
    }
}
