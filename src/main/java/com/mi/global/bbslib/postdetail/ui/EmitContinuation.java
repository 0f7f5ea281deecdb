/*
 * Holds the suspension state for RenovationWebEventCollector.emit. On resume, it stores the result
 * and calls emit again, passing itself in place of the value.
 */
package com.mi.global.bbslib.postdetail.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final RenovationWebEventCollector this$0;

    public EmitContinuation(RenovationWebEventCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering emit, alongside the stored result and L$0.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
