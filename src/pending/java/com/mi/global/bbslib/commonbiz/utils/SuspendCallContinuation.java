/*
 * Kotlin continuation for SmileyManager.loadSmileys: it stores the resume value and re-enters that
 * function when the suspended call completes.
 */
package com.mi.global.bbslib.commonbiz.utils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;

    final SmileyManager this$0;

    public SuspendCallContinuation(SmileyManager smileyManager, Continuation<? super SuspendCallContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = smileyManager;
    
}

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption, the usual Kotlin
        // continuation convention, which loadSmileys checks before it reuses this object's saved
        // state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadSmileys(this);
    
}
}
