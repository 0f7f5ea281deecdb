package com.mi.global.bbslib.commonbiz.model

import com.idanatz.oneadapter.external.interfaces.Diffable

class LastBlankModel:Diffable{
    companion object {
        var baseIndex = 0L
    }
    /**
     * Read once at construction, before any id is drawn, so every instance gets the counter's
     * current value and several instances can share one identifier.
     */
    override val uniqueIdentifier = baseIndex
    // Taken from the shared counter on first access
    val id: Long    by lazy {
        baseIndex++
    }
    /**
     * Always false, so the adapter treats this row as changed on every diff.
     */
    override fun areContentTheSame(other: Any): Boolean {
      return false
    }
}
