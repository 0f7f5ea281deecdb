/*
 * Integer post type codes held as compile-time constants: NORMAL is 1 and VIDEO is 2.
 */
package com.mi.global.bbslib.commonbiz.model;

public final class RenovationPostType {
    public static final RenovationPostType INSTANCE = new RenovationPostType();
    public static final int NORMAL = 1;
    public static final int VIDEO = 2;

    private RenovationPostType() {
    }
}
