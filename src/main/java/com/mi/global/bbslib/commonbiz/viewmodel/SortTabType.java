/*
 * Three sort tabs, good, recommend and top, each built once in the static block and mapped to its
 * string key by its int type.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

public final class SortTabType extends TabType {
    public final int type;

    public SortTabType(int type) {
        this.type = type;
    }

    @Override
    public String getKey() {
        // 0 gives "good" and 1 gives "recommend"; any other int, such as 2 or -1, falls through to
        // "top".
        switch (this.type) {
            case 0:
                return "good";
            case 1:
                return "recommend";
            default:
                return "top";
        }
    }

    static {
        SortTabType good = new SortTabType(0);
        GOOD = good;
        SortTabType recommend = new SortTabType(1);
        RECOMMEND = recommend;
        SortTabType top = new SortTabType(2);
        TOP = top;
    }

    public static final SortTabType GOOD;

    public static final SortTabType RECOMMEND;

    public static final SortTabType TOP;
}
