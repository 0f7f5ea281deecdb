package com.mi.global.bbslib.postdetail.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a lifecycle Observer. Equality and hashCode come only from the wrapped
 * function, so two wrappers of the same function count as the same observer, and type plays no
 * part in this.
 */
class ObserverFunctionWrapper(private val type: Int, private val function: (Any?) -> Unit)
    : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
            return function
        }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
