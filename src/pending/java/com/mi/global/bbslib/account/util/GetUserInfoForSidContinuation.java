/*
 * Resume state for AccountSessionManager.getUserInfoForSid: label holds the resume point and
 * result the value passed in on resuming.
 */
package com.mi.global.bbslib.account.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Result;

public final class GetUserInfoForSidContinuation extends ContinuationImpl {
    int label;
    Object result;
    final AccountSessionManager this$0;

    public GetUserInfoForSidContinuation(AccountSessionManager accountSessionManager, Continuation<? super GetUserInfoForSidContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = accountSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object userInfoForSid = this.this$0.getUserInfoForSid(null, this);
        // A finished value arrives as the Result's inner value and is boxed again; the suspend
        // marker is returned untouched, so the caller knows to wait.
        return userInfoForSid == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? userInfoForSid : Result.box_impl(userInfoForSid);
    }
}
