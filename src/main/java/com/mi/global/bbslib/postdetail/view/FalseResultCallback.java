/*
 * Handles the string reply of a JavaScript evaluation and runs the stored callback unless the
 * reply is exactly "true". Both kinds behave the same. CloseDialogHandler uses kinds 0 and 1 so
 * that onRejected runs when the page's close function does not report true.
 */
package com.mi.global.bbslib.postdetail.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class FalseResultCallback implements Function1 {
    public final Function0 callback;
    public final int kind;

    public FalseResultCallback(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        String result = (String) obj;
        Unit unit = Unit.INSTANCE;
        Function0 callback = this.callback;
        switch (this.kind) {
            case 0: {
                Boolean parsed;
                boolean value;
                // Parsing is strict: null, "True" or "1" all give false and so trigger the
                // callback, and only the literal "true" suppresses it.
                if (result != null && (parsed = StringsKt.toBooleanStrictOrNull(result)) != null) {
                    value = parsed;
                } else {
                    value = false;
                }
                if (!value) {
                    // A null callback is skipped, and Unit is returned either way.
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                return unit;
            }
            default: {
                Boolean parsed;
                boolean value;
                if (result != null && (parsed = StringsKt.toBooleanStrictOrNull(result)) != null) {
                    value = parsed;
                } else {
                    value = false;
                }
                if (!value) {
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                return unit;
            }
        }
    }
}
