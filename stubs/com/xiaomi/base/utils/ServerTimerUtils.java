// Stand-in for the maker's base library (com.xiaomi.base, not served here): time spans of server times.
package com.xiaomi.base.utils;

public class ServerTimerUtils {
    /** Milliseconds from start to end, never below 0. */
    public static long getSpaceTime(long startMillis, long endMillis) {
        return Math.max(0L, endMillis - startMillis);
    }
}
