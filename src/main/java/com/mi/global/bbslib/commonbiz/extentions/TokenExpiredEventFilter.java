/*
 * A flow collector placed between an event flow and its downstream collector, forwarding
 * token-expired events and dropping every other value.
 */
package com.mi.global.bbslib.commonbiz.extentions;

import com.mi.global.bbslib.commonbiz.eventbus.TokenExpiredEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Passes on only the token-expired events of the event flow.
 */
public final class TokenExpiredEventFilter implements FlowCollector {
    public final FlowCollector downstream;

    public TokenExpiredEventFilter(FlowCollector downstream) {
        this.downstream = downstream;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Null and any other type fail this check and finish at once with Unit, so the emitter
        // goes straight on to its next value.
        if (value instanceof TokenExpiredEvent) {
            return this.downstream.emit(value, continuation);
        }
        return Unit.INSTANCE;
    }
}
