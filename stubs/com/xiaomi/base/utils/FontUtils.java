// Stand-in for the maker's base library (com.xiaomi.base, not served here): gives price texts their typeface.
package com.xiaomi.base.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontUtils {
    public static void bindPrice(Context context, TextView textView) {
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
