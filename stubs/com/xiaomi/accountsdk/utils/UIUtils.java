// Stand-in for the maker's passport/account SDK (not served here): screen-unit helpers.
package com.xiaomi.accountsdk.utils;

import android.content.Context;
import android.util.TypedValue;

public class UIUtils {
    public static float dp2px(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
