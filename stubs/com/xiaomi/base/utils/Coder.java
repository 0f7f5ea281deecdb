// Stand-in for the maker's base library (com.xiaomi.base, not served here): unit conversion.
package com.xiaomi.base.utils;

import android.content.Context;

public class Coder {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
