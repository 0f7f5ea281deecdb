/*
 * Builds a year-month string from the current calendar and holds a default value of zero.
 */
package com.mi.global.bbslib.commonbiz.utils;

import kotlin.LazyKt;
import com.mi.global.bbslib.commonbiz.AppInitializer;

import java.util.Calendar;

public abstract class YearMonthUtils {
    public static final int defaultYearMonth;

    public static String getYearMonth() {
        Calendar instance = Calendar.getInstance();
        StringBuilder stringBuilder = new StringBuilder();
        // Calendar field 1 is YEAR and field 2 is MONTH, which counts from 0, hence the +1. Months
        // are not zero-padded, so the first month gives "-1" after the year, not "-01".
        stringBuilder.append(instance.get(1));
        stringBuilder.append("-");
        stringBuilder.append(instance.get(2) + 1);
        return stringBuilder.toString();
    
}

    static {
        defaultYearMonth = 0;
        LazyKt.lazy(() -> (AppInitializer.getApplication().getApplicationInfo().flags & 2) != 0);
    }
}
