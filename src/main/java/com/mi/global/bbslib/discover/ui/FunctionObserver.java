package com.mi.global.bbslib.discover.ui;

import androidx.lifecycle.Observer;

/**
 * Observer that forwards each change to a function.
 */
public final class FunctionObserver implements Observer, ti.f_2 {
    /**
     * Every change is forwarded to this function.
     */
    public final si.l_2 function;

    public FunctionObserver(si.l_2 function) {
        this.function = function;
    }

    /**
     * Two observers are equal when they wrap the same function, which lets LiveData detect
     * duplicate registrations.
     */
    @Override
    public final boolean equals(Object o) {
        return o instanceof Observer && o instanceof ti.f_2 ? ti.k_2.a(function, ((ti.f_2) o).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final fi.a_2<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object o) {
        function.invoke(o);
    }
}
