/*
 * Wraps a discover-list record as a Diffable item: its identity is the record's hash code, and its
 * content matches another item's when both records share an aid.
 */
package com.mi.global.bbslib.commonbiz.model

import com.idanatz.oneadapter.external.interfaces.Diffable

data class NewUnSupportedModel(
    var thread: DiscoverListModel.Data.Record,
) : Diffable {
    // Sequential id, taken from the shared counter on first access
    val id: Long by lazy {
        baseIndex++
    }
    override val uniqueIdentifier: Long = thread.hashCode().toLong()

    override fun areContentTheSame(other: Any): Boolean {
        other as NewUnSupportedModel
        return this.thread?.aid == other.thread?.aid
    }

    companion object {
        /**
         * This counter is separate from the other models' counters.
         */
        var baseIndex = 0L
    }
}
