/*
 * Wraps a discover-list record as a Diffable item. Its content counts as changed when the aid, the
 * author's follow status, the like value or the comment count differs.
 */
package com.mi.global.bbslib.commonbiz.model

import com.idanatz.oneadapter.external.interfaces.Diffable

data class NewNoPicsModel(
    var thread: DiscoverListModel.Data.Record,
) : Diffable {
    // Sequential id, taken from the shared counter on first access
    val id: Long by lazy {
        baseIndex++
    }

    /**
     * Computed once at construction, so reassigning thread later does not change it.
     */
    override val uniqueIdentifier: Long = thread.hashCode().toLong()

    override fun areContentTheSame(other: Any): Boolean {
        return if (other is NewNoPicsModel) {
            return areContentTheSame(this.thread, other.thread)
        } else {
            false
        }
    }

    private fun areContentTheSame(old: DiscoverListModel.Data.Record, new: DiscoverListModel.Data.Record): Boolean {
        // Records that are already equal skip the field-by-field comparison.
        if (old == new) {
            return true
        }
        return if (old.aid == new.aid
            && old.author?.follow_status == new.author?.follow_status
            && old.like == new.like
            && old.comment_cnt == new.comment_cnt
        ) {
            true
        } else {
            false
        }
    }

    companion object {
        var baseIndex = 0L
    }

}
