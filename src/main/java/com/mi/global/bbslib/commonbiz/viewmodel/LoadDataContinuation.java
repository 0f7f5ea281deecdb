/*
 * Holds the suspended state of loadPostDetail so that the call can resume on the same
 * PostDetailViewModel once an awaited result arrives.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// loadPostDetail(PostDetailViewModel, Continuation)
public final class LoadDataContinuation extends ContinuationImpl {
    /* synthetic */ Object result;
    final /* synthetic */ PostDetailViewModel this$0;
    int label;
    Object L$0;
    Object L$1;

    public LoadDataContinuation(PostDetailViewModel $receiver, Continuation<? super LoadDataContinuation> $super) {
        super((Continuation) $super);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit of label before re-entering loadPostDetail with this object, which then
        // reads and updates label, L$0 and L$1 itself.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadPostDetail(this);
    }
}
