// Stand-in for the maker's passport/account SDK (not served here): text direction helpers.
package com.xiaomi.passport.utils;

public class MultiLangTextFormatter {
    /** The text between left-to-right embedding marks, so it reads left to right in any language. */
    public static String forceLTR(String text) {
        return text == null ? null : "\u202A" + text + "\u202C";
    }
}
