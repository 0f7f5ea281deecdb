/*
 * Wraps a discover-list record as a Diffable item whose content matches another item's whenever
 * both records share an aid.
 */
package com.mi.global.bbslib.commonbiz.model

import com.idanatz.oneadapter.external.interfaces.Diffable

data class NewOnePicModel(
    var thread: DiscoverListModel.Data.Record,
) : Diffable {
    // Sequential id, taken from the shared counter on first access
    val id: Long by lazy {
        baseIndex++
    }

    /**
     * Computed once at construction; reassigning thread later leaves it unchanged.
     */
    override val uniqueIdentifier: Long = thread.hashCode().toLong()

    override fun areContentTheSame(other: Any): Boolean {
        other as NewOnePicModel
        return this.thread?.aid == other.thread?.aid
    }

    companion object {
        var baseIndex = 0L
    }
}
