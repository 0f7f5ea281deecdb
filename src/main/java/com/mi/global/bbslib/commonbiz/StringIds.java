/*
 * Five mutable static int fields with distinct ascending values; none is final, so any code may
 * reassign them.
 */
package com.mi.global.bbslib.commonbiz;

public abstract class StringIds {
    public static int digicert_g2 = 2131820545;
    public static int digicert_root = 2131820546;
    public static int godaddy_g2 = 2131820549;
    public static int godaddy_root = 2131820550;
    public static int start = 2131820552;
}
