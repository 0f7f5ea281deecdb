package com.mi.global.bbslib.commonbiz.model

import com.idanatz.oneadapter.external.interfaces.Diffable

data class VideosModel(var thread: Thread) : Diffable {
    companion object {
        var baseIndex = 0L
    }

    /**
     * Taken once at construction, so later changes to thread do not change this identifier.
     */
    override val uniqueIdentifier: Long = thread.hashCode().toLong()

    // Each instance takes the next index the first time its id is read
    val id: Long by lazy { baseIndex++ }
    /**
     * Content is judged equal by thread.aid alone, and other must be a VideosModel or the cast
     * throws.
     */
    override fun areContentTheSame(other: Any): Boolean =
        this.thread.aid == (other as VideosModel).thread.aid
}
