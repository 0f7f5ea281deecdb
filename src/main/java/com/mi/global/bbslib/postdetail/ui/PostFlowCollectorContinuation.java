/*
 * Stores the suspended state of EventBusFilterCollector.emit: invokeSuspend saves the result,
 * marks label, and calls emit again with this continuation.
 */
package com.mi.global.bbslib.postdetail.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostFlowCollectorContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final EventBusFilterCollector this$0;

    public PostFlowCollectorContinuation(EventBusFilterCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit and leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
