/*
 * The Kotlin coroutine continuation for SmileyManager.downloadMissingSmileys. It holds the
 * suspended call's label and saved state. When resumed, it stores the result and calls
 * downloadMissingSmileys again with itself, so the call picks up where it stopped.
 */
package com.mi.global.bbslib.commonbiz.utils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation2 extends ContinuationImpl {
    Object savedState;
    final /* synthetic */ SmileyManager smileyManager;
    Object result;
    int label;

    public SuspendCallContinuation2(SmileyManager smileyManager, Continuation<? super SuspendCallContinuation2> continuation) {
        super(continuation);
        this.smileyManager = smileyManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label, which tells the re-entered call that it is
        // resuming from this continuation rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        SmileyManager smileyManager = this.smileyManager;
        BadgeTimeUtils cache = SmileyManager.smileyCache;
        return smileyManager.downloadMissingSmileys(this);
    }
}
