/*
 * Wraps another Flow so that each collection sends its values through a filtering collector picked
 * by the integer kind. collect wraps the downstream collector, hands the wrapper and the same
 * continuation to source.collect, and returns either the suspension marker or Unit.
 */
package com.mi.global.bbslib.commonbiz.extentions;

import com.mi.global.bbslib.postdetail.ui.EventBusFilterCollector;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CollectingFlow<T> implements Flow<T> {
    /**
     * Only 0 selects TokenExpiredEventFilter; every other value, negative ones included, falls to
     * EventBusFilterCollector.
     */
    public final int kind;
    public final Flow source;

    public CollectingFlow(Flow source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation frame) {
        // kind selects which wrapper the downstream collector is passed through
        switch (kind) {
            case 0: {
                TokenExpiredEventFilter filter = new TokenExpiredEventFilter(collector);
                Object o = this.source.collect(filter, frame);
                // The suspension marker is passed up so the caller resumes later; any other
                // completed result is reported as Unit.
                return o != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : o;
            }
            default: {
                EventBusFilterCollector filter = new EventBusFilterCollector(collector);
                Object o = this.source.collect(filter, frame);
                return o != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : o;
            }
        }
    }
}
