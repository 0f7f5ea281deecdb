/*
 * Wraps a video record as a row of a diffing feed list.
 */
package com.mi.global.bbslib.commonbiz.model

import com.idanatz.oneadapter.external.interfaces.Diffable

/**
 * A feed row for a video post.
 */
data class NewVideosModel(
    var thread: DiscoverListModel.Data.Record,
) : Diffable {
    override val uniqueIdentifier: Long = thread.hashCode().toLong()

    override fun areContentTheSame(other: Any): Boolean {
        if (other !is NewVideosModel) return false
        val old = thread
        val new = other.thread
        // Two rows have the same content when their records are equal, or when aid, the author's
        // follow status, like and comment_cnt all match; other differences are ignored.
        return old == new || (old.aid == new.aid
            && old.author?.follow_status == new.author?.follow_status
            && old.like == new.like
            && old.comment_cnt == new.comment_cnt)
    }
}
