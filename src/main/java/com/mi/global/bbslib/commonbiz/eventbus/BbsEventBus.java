/*
 * Process-wide event bus on two Kotlin SharedFlows, each exposed to collectors through a read-only
 * view; emitSticky lets Java publish to the sticky one using the suspend calling convention.
 */
package com.mi.global.bbslib.commonbiz.eventbus;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.Unit;

public abstract class BbsEventBus {
    public static final MutableSharedFlow<BbsEvent> eventFlow;
    public static final SharedFlow<BbsEvent> eventFlowReadOnly;
    // Replays the most recent event to new collectors.
    public static final MutableSharedFlow<BbsEvent> stickyFlow;
    public static final SharedFlow<BbsEvent> stickyFlowReadOnly;

    static {
        BufferOverflow overflow = BufferOverflow.SUSPEND;
        // Replay 0: collectors get only later events; once 64 events are buffered for a slow
        // collector, SUSPEND makes the next emit wait rather than drop one.
        eventFlow = SharedFlowKt.MutableSharedFlow(0, 64, overflow);
        // Assigned after eventFlow, since a blank static final can't be read before it is
        // assigned.
        eventFlowReadOnly = FlowKt.asSharedFlow(eventFlow);
        stickyFlow = SharedFlowKt.MutableSharedFlow(1, 64, overflow);
        stickyFlowReadOnly = FlowKt.asSharedFlow(stickyFlow);
    }

    /**
     * Returns the COROUTINE_SUSPENDED marker when emit must wait for buffer space, so the caller
     * resumes later; otherwise the event is stored and Unit is returned.
     */
    public static Object emitSticky(BbsEvent bbsEvent, SuspendLambda continuation) {
        Object emit = stickyFlow.emit(bbsEvent, continuation);
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }
}
