/*
 * Coroutine exception handler that logs an uncaught failure's message under a tag chosen by
 * classId: 0 is LoginManager, 1 is CrashUtil, and any other value FcmManager.
 */
package com.mi.global.bbslib.account.util;

import com.mi.global.bbslib.commonbiz.utils.LogUtil;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int classId;

    /**
     * The key sets which context slot this element fills; coroutines look up handlers under
     * CoroutineExceptionHandler.Key.
     */
    public LoggingExceptionHandler(kotlin.coroutines.CoroutineContext.Key key, int classId) {
        super(key);
        this.classId = classId;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext context, Throwable throwable) {
        switch (this.classId) {
            case 0:
                // Only getMessage is logged, so the stack trace does not reach the log.
                LogUtil.e("LoginManager", throwable.getMessage());
                return;
            case 1:
                LogUtil.e("CrashUtil", throwable.getMessage());
                return;
            default:
                LogUtil.e("FcmManager", throwable.getMessage());
                return;
        }
    }
}
