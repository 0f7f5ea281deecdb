/*
 * Callback that receives an integer event code together with an Android Context.
 */
package com.mi.global.bbslib.commonbiz.utils;

import android.content.Context;

public interface ContextCallback {
    void onContextEvent(int code, Context context);
}
