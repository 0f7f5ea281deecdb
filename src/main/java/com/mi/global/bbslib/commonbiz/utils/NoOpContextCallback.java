/*
 * A ContextCallback implementation that ignores every event code and context it receives.
 */
package com.mi.global.bbslib.commonbiz.utils;

import android.content.Context;

public final class NoOpContextCallback implements ContextCallback {
    @Override
    public final void onContextEvent(int code, Context context) {
    }
}
