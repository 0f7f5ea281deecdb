/*
 * Adapts a callback into an Observer that hands every changed value straight to it, and exposes
 * that callback as its function delegate so observers can be compared.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val id: Int, private val callback: (Any?) -> Unit):
        Observer<Any?>, FunctionAdapter {

    /**
     * Equality and hashing depend only on the wrapped callback, so the id never makes two
     * observers differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
    override fun getFunctionDelegate(): Function<*> = callback
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
