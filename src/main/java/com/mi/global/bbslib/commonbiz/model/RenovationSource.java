/*
 * Integer source codes NORMAL 0, HELP 1, EVENT 2 and EDIT 4; the values skip 3, so code must not
 * assume a contiguous range.
 */
package com.mi.global.bbslib.commonbiz.model;

public final class RenovationSource {
    public static final int EDIT = 4;
    public static final int EVENT = 2;
    public static final int HELP = 1;
    public static final RenovationSource INSTANCE = new RenovationSource();
    public static final int NORMAL = 0;

    private RenovationSource() {
    }
}
