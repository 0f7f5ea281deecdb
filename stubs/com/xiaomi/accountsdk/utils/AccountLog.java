// Stand-in for the maker's passport/account SDK (not served here): the account SDK's log (to android.util.Log).
package com.xiaomi.accountsdk.utils;

import android.util.Log;

public class AccountLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
