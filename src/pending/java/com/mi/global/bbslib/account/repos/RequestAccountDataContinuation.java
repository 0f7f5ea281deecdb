/*
 * Saves where AccountRepository.requestAccountData paused: label holds the resume point and result
 * the value it resumes with.
 */
package com.mi.global.bbslib.account.repos;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestAccountDataContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final AccountRepository this$0;

    public RequestAccountDataContinuation(AccountRepository accountRepository, Continuation<? super RequestAccountDataContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = accountRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so requestAccountData reuses this object instead of making
        // a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestAccountData(null, this);
    }
}
