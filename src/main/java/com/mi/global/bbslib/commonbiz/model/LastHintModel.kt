/*
 * Wraps a thread as a diffable item keyed by the thread's hash code.
 */
package com.mi.global.bbslib.commonbiz.model

import com.idanatz.oneadapter.external.interfaces.Diffable

data class LastHintModel(var thread:Thread):Diffable{
    companion object {
        var baseIndex = 0L
    }
    override val uniqueIdentifier = thread.hashCode().toLong()
    // Taken from the shared counter on first access
    val id: Long    by lazy {
        baseIndex++
    }
    override fun areContentTheSame(other: Any):    Boolean {
        // Casting throws ClassCastException when other is another type.
        other as LastHintModel
        return false
    }
}
