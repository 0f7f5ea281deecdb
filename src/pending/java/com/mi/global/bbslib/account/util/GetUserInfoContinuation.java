/*
 * Resume state for AccountSessionManager.getUserInfo: label holds the resume point and result the
 * value passed in on resuming.
 */
package com.mi.global.bbslib.account.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Result;

public final class GetUserInfoContinuation extends ContinuationImpl {
    int label;
    Object result;
    final AccountSessionManager this$0;

    public GetUserInfoContinuation(AccountSessionManager accountSessionManager, Continuation<? super GetUserInfoContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = accountSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object userInfo = this.this$0.getUserInfo(null, this);
        // A finished value comes back unboxed and is wrapped in Result again; the suspend marker
        // passes through as is, so the caller keeps waiting.
        return userInfo == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? userInfo : Result.box_impl(userInfo);
    }
}
