// Stand-in for the maker's base util library (com.mi.util, not served here): the log (to android.util.Log).
package com.mi.util;

import android.util.Log;

public class MiLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
