/*
 * Wraps a one-argument callback that, depending on the kind given at construction, either cancels
 * a Retrofit call or resumes a coroutine continuation with Unit; the argument passed in is ignored
 * and both branches return Unit.
 */
package com.mi.global.bbslib.commonbiz.network;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

import retrofit2.Call;

import kotlin.Unit;

public final class CancelCallHandler implements Function1 {
    public final int kind;

    public final Object target;

    public CancelCallHandler(Object call, int kind) {
        this.kind = kind;
        this.target = call;
    }

    @Override
    public final Object invoke(Object it2) {
        switch (this.kind) {
            case 0:
                ((Call) this.target).cancel();
                return Unit.INSTANCE;
            // Any kind other than 0 lands here, so the target must then be a
            // CancellableContinuation or the cast throws.
            default:
                CancellableContinuation continuation = (CancellableContinuation) this.target;
                Unit unit = Unit.INSTANCE;
                continuation.resumeWith(unit);
                return unit;
        }
    }
}
