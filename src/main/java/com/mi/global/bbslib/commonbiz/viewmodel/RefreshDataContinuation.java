/*
 * Holds the suspended state of fetchRemoteVideoFrame so that the call can resume on the same
 * VideoFrameViewModel once an awaited result arrives.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// continuation of fetchRemoteVideoFrame
public final class RefreshDataContinuation extends ContinuationImpl {
    /* synthetic */ Object result;
    final /* synthetic */ VideoFrameViewModel this$0;
    int label;
    Object L$0;

    public RefreshDataContinuation(VideoFrameViewModel $receiver, Continuation<? super RefreshDataContinuation> $super) {
        super((Continuation) $super);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchRemoteVideoFrame with null as its first argument and this object, whose
        // label now has its top bit set, as its continuation.
        return this.this$0.fetchRemoteVideoFrame(null, this);
    }
}
