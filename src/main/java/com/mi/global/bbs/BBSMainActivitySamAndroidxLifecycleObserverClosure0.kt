/*
 * Adapts a Kotlin function to an androidx Observer that forwards each onChanged value. Equality
 * and hash code follow the wrapped function, so adapters around one function compare equal.
 */
package com.mi.global.bbs

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class BBSMainActivitySamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean {
        val cmp: Any? = other
        // Both interfaces are required; a plain Observer never equals this adapter.
        return cmp is Observer<*> && cmp is FunctionAdapter && getFunctionDelegate() == cmp.getFunctionDelegate()
    }
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(value: Any?) = function.invoke(value)
}
