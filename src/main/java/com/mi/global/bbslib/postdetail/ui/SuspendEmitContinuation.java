/*
 * Holds the suspension state for EventFilterCollector.emit. On resume, it saves the incoming
 * result and calls emit again with a null value and this continuation as the second argument.
 */
package com.mi.global.bbslib.postdetail.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for EventFilterCollector.emit; L$0 and L$1 keep locals across suspension.
 */
public final class SuspendEmitContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final EventFilterCollector this$0;

    public SuspendEmitContinuation(EventFilterCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before re-entry, so the resumed call starts with label's
        // high bit on and the result field filled.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
