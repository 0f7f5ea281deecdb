/*
 * Resume state for AccountSessionManager.getCurrentUserInfo: label holds the resume point and
 * result the incoming value.
 */
package com.mi.global.bbslib.account.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Result;

public final class GetCurrentUserInfoContinuation extends ContinuationImpl {
    int label;
    Object result;
    final AccountSessionManager this$0;

    public GetCurrentUserInfoContinuation(AccountSessionManager accountSessionManager, Continuation<? super GetCurrentUserInfoContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = accountSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object currentUserInfo = this.this$0.getCurrentUserInfo(this);
        // The callee hands back its Result unboxed, so a finished value is wrapped in Result
        // again; the suspend marker passes through untouched so the caller keeps waiting.
        return currentUserInfo == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? currentUserInfo : Result.box_impl(currentUserInfo);
    }
}
