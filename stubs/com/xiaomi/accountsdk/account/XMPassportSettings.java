// Stand-in for the maker's passport/account SDK (not served here): which passport servers are meant (staging
// or production); no server is called by this stand-in.
package com.xiaomi.accountsdk.account;

import android.content.Context;

public class XMPassportSettings {
    private static boolean localStaging;

    public static void setLocalStaging(Context context, boolean staging) {
        localStaging = staging;
    }
}
