/*
 * Wraps an optional no-argument callback as a Kotlin function that runs the callback and returns
 * Unit. Every kind takes the same path, so the kind value never changes the result.
 * ForumFactoryProvider and CloseDialogHandler create it with kinds 0 to 3.
 */
package com.mi.global.bbslib.postdetail.view;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CallbackInvoker implements Function0 {
    public final Function0 callback;
    public final int kind;

    public CallbackInvoker(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.callback;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // A null callback is skipped, and Unit is still returned.
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 1:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 2:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            default:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
        }
    }
}
