/*
 * Adapts a Kotlin one-argument function into a LiveData Observer so the fragment's handler lambdas
 * can be passed to observe. Equality and hashing follow the wrapped function, so two wrappers of
 * the same function compare equal.
 */
package com.mi.global.bbslib.discover.ui;

import androidx.lifecycle.Observer;

/**
 * Observer that forwards each change to a function.
 */
public final class FunctionObserver implements Observer, kotlin.jvm.internal.FunctionAdapter {
    public final kotlin.jvm.functions.Function1 function;

    public FunctionObserver(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object o) {
        // Another Observer that is also a FunctionAdapter is equal when its delegate equals this
        // function; any other object is never equal.
        return o instanceof Observer && o instanceof kotlin.jvm.internal.FunctionAdapter ? kotlin.jvm.internal.Intrinsics.areEqual(function, ((kotlin.jvm.internal.FunctionAdapter) o).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object o) {
        // Whatever the function returns is discarded.
        function.invoke(o);
    }
}
