// Stand-in for the maker's base library (com.xiaomi.base, not served here): list helpers.
package com.xiaomi.base.utils;

import java.util.Collection;

public class ArrayUtils {
    /** True for a null or empty collection. */
    public static boolean checkArrayEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
