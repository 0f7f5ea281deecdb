package com.mi.global.bbslib.postdetail.util

import java.util.Observable

/** Tells the comment lists that a manager hid a reply or a comment; observers get (aid, comment id). */
class ContentHiddenNotifier private constructor() : Observable() {

    fun onReplyHidden(aid: Long, commentId: String) = notifyHidden(aid, commentId)

    fun onCommentHidden(aid: Long, commentId: String) = notifyHidden(aid, commentId)

    private fun notifyHidden(aid: Long, commentId: String) {
        setChanged()
        notifyObservers(Pair(aid, commentId))
    }

    companion object {
        private val instance = ContentHiddenNotifier()

        @JvmStatic
        fun getInstance() = instance
    }
}
