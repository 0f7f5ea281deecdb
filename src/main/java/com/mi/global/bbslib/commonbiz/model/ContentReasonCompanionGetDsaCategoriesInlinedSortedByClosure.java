package com.mi.global.bbslib.commonbiz.model;

import com.google.android.gms.internal.mlkit_code_scanner.k7_2;

import java.util.Comparator;

public final class ContentReasonCompanionGetDsaCategoriesInlinedSortedByClosure<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Orders by deleteSort ascending; the values are boxed before comparing.
        return k7_2.b(Integer.valueOf(((ContentReason) t).getDeleteSort()), Integer.valueOf(((ContentReason) t2).getDeleteSort()));
    }
}
