/*
 * Wraps one Thread as a diffable list item; uniqueIdentifier, equals and hashCode all come from
 * the thread, while content sameness compares only the two threads' aid.
 */
package com.mi.global.bbslib.commonbiz.model

import com.idanatz.oneadapter.external.interfaces.Diffable

/**
 * @des    投票列表
 */
data class VoteModel(
    var thread: Thread
) : Diffable {

    /**
     * Taken from the shared counter on first read, so the order of first access, not creation,
     * sets each id.
     */
    val id: Long by lazy { baseIndex++ }
    override val uniqueIdentifier: Long = thread.hashCode().toLong()

    companion object {
        var baseIndex: Long = 0
    }

    /**
     * The cast throws unless other is a VoteModel.
     */
    override fun areContentTheSame(other: Any): Boolean {
        return (other as VoteModel).let { thread?.aid } == other.thread?.aid
    }

    override fun toString(): String {
        return "VoteModel(thread=$thread)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoteModel) return false

        if (thread != other.thread) return false

        return true
    }

    override fun hashCode(): Int {
        return thread.hashCode()
    }

}
