/*
 * Holds ints 0 and 1, exactly the valid positions of the two-element HIndicator array.
 */
package com.mi.global.bbslib.commonbiz;

public abstract class HIndicatorStyleable {
    public static int HIndicator_hi_bgColor = 0;
    public static int HIndicator_hi_indicatorColor = 1;
    public static int[] HIndicator = {2130969207, 2130969208};
}
