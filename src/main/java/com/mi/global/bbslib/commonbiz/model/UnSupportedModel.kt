/*
 * Wraps a Thread for a diffing adapter: its identity is the thread's hash code at construction,
 * and content equality compares the two threads' aid values.
 */
package com.mi.global.bbslib.commonbiz.model

import com.idanatz.oneadapter.external.interfaces.Diffable

data class UnSupportedModel(
    var thread: Thread
): Diffable {
    /**
     * Lazily takes the next value of the counter shared by every instance, on first read.
     */
    val id by lazy { baseIndex++ }
    override val uniqueIdentifier: Long = thread.hashCode().toLong()

    override fun areContentTheSame(other: Any): Boolean {
        val stu = other as UnSupportedModel
        return (this.thread.aid == stu.thread.aid)
    }

    companion object {
        var baseIndex: Long = 0
    }
}
