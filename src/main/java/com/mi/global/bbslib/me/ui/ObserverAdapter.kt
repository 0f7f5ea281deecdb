/*
 * Wraps a one-argument Kotlin function as a lifecycle Observer so it can be handed to LiveData or
 * any other Observer consumer. Each change goes through onChanged straight to the wrapped
 * function, and whatever the function returns is dropped. getFunctionDelegate exposes that
 * function, and equals and hashCode are both built on it, so the wrapped function rather than the
 * adapter instance defines identity. The adapter holds no state beyond its two constructor values,
 * and neither is ever changed.
 */
package com.mi.global.bbslib.me.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Every kind value behaves the same; the kind only tells the call sites apart.
class ObserverAdapter(val kind: Int, val function: Function1<in Any?, Any?>) : Observer<Any?>,
    FunctionAdapter {
    /**
     * Forwards the value, null included, unchanged to the wrapped function; nothing here catches,
     * so an exception thrown by the function reaches whoever dispatched the change. Kind values
     * outside 0 to 28, negatives included, fall into the else branch, so no kind is rejected.
     */
    public override fun onChanged(obj: Any?) {
        when (kind) {
            0 -> function.invoke(obj)
            1 -> function.invoke(obj)
            2 -> function.invoke(obj)
            3 -> function.invoke(obj)
            4 -> function.invoke(obj)
            5 -> function.invoke(obj)
            6 -> function.invoke(obj)
            7 -> function.invoke(obj)
            8 -> function.invoke(obj)
            9 -> function.invoke(obj)
            10 -> function.invoke(obj)
            11 -> function.invoke(obj)
            12 -> function.invoke(obj)
            13 -> function.invoke(obj)
            14 -> function.invoke(obj)
            15 -> function.invoke(obj)
            16 -> function.invoke(obj)
            17 -> function.invoke(obj)
            18 -> function.invoke(obj)
            19 -> function.invoke(obj)
            20 -> function.invoke(obj)
            21 -> function.invoke(obj)
            22 -> function.invoke(obj)
            23 -> function.invoke(obj)
            24 -> function.invoke(obj)
            25 -> function.invoke(obj)
            26 -> function.invoke(obj)
            27 -> function.invoke(obj)
            28 -> function.invoke(obj)
            else -> function.invoke(obj)
        }
    }

    /**
     * Returns the wrapped function for every kind; the functionDelegate property read in equals
     * and hashCode resolves to this method. Two adapters built around the same function therefore
     * report the same delegate even when their kind values differ.
     */
    public override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> function
            1 -> function
            2 -> function
            3 -> function
            4 -> function
            5 -> function
            6 -> function
            7 -> function
            8 -> function
            9 -> function
            10 -> function
            11 -> function
            12 -> function
            13 -> function
            14 -> function
            15 -> function
            16 -> function
            17 -> function
            18 -> function
            19 -> function
            20 -> function
            21 -> function
            22 -> function
            23 -> function
            24 -> function
            25 -> function
            26 -> function
            27 -> function
            28 -> function
            else -> function
        }
    }

    /**
     * Compares by wrapped function only, using that function's own equals: the other object must
     * be both an Observer and a FunctionAdapter, and its delegate must equal this one's. For
     * example, ObserverAdapter(3, f) equals ObserverAdapter(7, f), while null, a plain Observer
     * that is not a FunctionAdapter, or a FunctionAdapter that is not an Observer all give false.
     * A freshly built adapter around the same function thus matches one already held by any
     * container that finds observers with equals, such as when removing an observer.
     */
    public override fun equals(obj: Any?): Boolean {
        return when (kind) {
            // The Observer check comes first, so a FunctionAdapter serving some other interface
            // never equals this adapter, even with the same delegate.
            0 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            1 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            2 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            3 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            4 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            5 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            6 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            7 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            8 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            9 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            10 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            11 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            12 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            13 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            14 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            15 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            16 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            17 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            18 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            19 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            20 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            21 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            22 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            23 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            24 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            25 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            26 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            27 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            28 -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
            else -> if (obj is Observer<*> && obj is FunctionAdapter) this.functionDelegate == obj.functionDelegate else false
        }
    }

    /**
     * Hashes the delegate rather than the adapter, which keeps the contract with equals. In the
     * example above, the adapters of kind 3 and kind 7 around f get the same hash, so hash-based
     * sets and maps treat them as one key. Changing either method without the other would let
     * equal adapters land in different buckets.
     */
    public override fun hashCode(): Int {
        return when (kind) {
            0 -> this.functionDelegate.hashCode()
            1 -> this.functionDelegate.hashCode()
            2 -> this.functionDelegate.hashCode()
            3 -> this.functionDelegate.hashCode()
            4 -> this.functionDelegate.hashCode()
            5 -> this.functionDelegate.hashCode()
            6 -> this.functionDelegate.hashCode()
            7 -> this.functionDelegate.hashCode()
            8 -> this.functionDelegate.hashCode()
            9 -> this.functionDelegate.hashCode()
            10 -> this.functionDelegate.hashCode()
            11 -> this.functionDelegate.hashCode()
            12 -> this.functionDelegate.hashCode()
            13 -> this.functionDelegate.hashCode()
            14 -> this.functionDelegate.hashCode()
            15 -> this.functionDelegate.hashCode()
            16 -> this.functionDelegate.hashCode()
            17 -> this.functionDelegate.hashCode()
            18 -> this.functionDelegate.hashCode()
            19 -> this.functionDelegate.hashCode()
            20 -> this.functionDelegate.hashCode()
            21 -> this.functionDelegate.hashCode()
            22 -> this.functionDelegate.hashCode()
            23 -> this.functionDelegate.hashCode()
            24 -> this.functionDelegate.hashCode()
            25 -> this.functionDelegate.hashCode()
            26 -> this.functionDelegate.hashCode()
            27 -> this.functionDelegate.hashCode()
            28 -> this.functionDelegate.hashCode()
            else -> this.functionDelegate.hashCode()
        }
    }
}
