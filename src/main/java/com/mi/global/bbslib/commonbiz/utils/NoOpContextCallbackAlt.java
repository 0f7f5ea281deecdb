/*
 * A ContextCallback implementation whose handler ignores both the code and the context.
 */
package com.mi.global.bbslib.commonbiz.utils;

import android.content.Context;

public final class NoOpContextCallbackAlt implements ContextCallback {
    @Override
    public final void onContextEvent(int code, Context context) {
    }
}
