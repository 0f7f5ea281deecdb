/*
 * Callback bound to one headlines thread, whose constructor picks its behaviour by argument order.
 * Thread-first gives kind 0, which refreshes the fragment's currently selected section.
 * Fragment-first gives kind 1, which reloads the thread's post with the cached CSRF token.
 */
package com.mi.global.bbslib.headlines.ui

import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.utils.UserCache

class PostStateCallback : () -> Any {
    val kind: Int
    val thread: HeadlinesModel.Data.Thread
    val fragment: HeadlinesFragment

    constructor(thread: HeadlinesModel.Data.Thread, fragment: HeadlinesFragment) {
        this.kind = 0
        this.thread = thread
        this.fragment = fragment
    }

    constructor(fragment: HeadlinesFragment, thread: HeadlinesModel.Data.Thread) {
        this.kind = 1
        this.fragment = fragment
        this.thread = thread
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Threads with announce_type 6 are not refreshed. For the others, the update needs
                // both currentThread and currentThreadAdapterItem, which HeadlinesSectionProvider
                // sets on thread clicks; the refresh uses those fields, not this callback's
                // thread.
                if (thread.announce_type != 6) {
                    if (fragment.currentThread != null && fragment.currentThreadAdapterItem != null) {
                        val adapter = fragment.adapter
                        val currentThread = fragment.currentThread!!
                        val currentItem = fragment.currentThreadAdapterItem!!
                        adapter.updateSection(currentThread, currentItem)
                    }
                }
            }

            else -> {
                // reload the post by its aid
                val aid = thread.aid
                fragment.headlinesViewModel.loadPost(aid, UserCache.getCsrfToken())
            }
        }
        return Unit
    }
}
