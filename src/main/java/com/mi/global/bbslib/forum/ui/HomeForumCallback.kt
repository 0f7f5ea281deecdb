/*
 * Turns events into page refreshes on the home forum fragment: kind 0 passes its Boolean through,
 * and other kinds expect Unit and pass true.
 */
package com.mi.global.bbslib.forum.ui

class HomeForumCallback(
    private val fragment: HomeForumFragment,
    private val kind: Int
): Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when(kind) {
            0 -> {
                p1 as Boolean
                fragment.postPageRefresh(p1)
            }
            else -> {
                p1 as Unit
                fragment.postPageRefresh(true)
            }
        }
    }
}
