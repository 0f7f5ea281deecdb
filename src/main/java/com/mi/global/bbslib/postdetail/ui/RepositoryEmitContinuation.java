/*
 * Holds the suspension state for RenovationTabEventCollector.emit. On resume, it saves the result
 * and re-enters emit with a null value and itself.
 */
package com.mi.global.bbslib.postdetail.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryEmitContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final RenovationTabEventCollector this$0;

    public RepositoryEmitContinuation(RenovationTabEventCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before emit runs again, so that call sees label with its
        // high bit on alongside the saved result.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
