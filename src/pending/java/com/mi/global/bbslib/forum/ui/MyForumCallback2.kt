/*
 * Forwards board follow actions and like actions from the forum list to the fragment's view model,
 * with param1 as a nullable id in both cases.
 */
package com.mi.global.bbslib.forum.ui

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel

class MyForumCallback2(val fragment: MyForumFragment, val kind: Int) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(
        param1: Any?,
        param2: Any?,
        param3: Any?
    ) {
        val id = param1 as Long?
        when (kind) {
            0 -> {
                val board = param2 as DiscoverListModel.Data.Record.Board
                val topics = param3 as List<DiscoverListModel.Data.Record.Language>
                // collect is read as the new state. true follows even with a null id, while an
                // unfollow with a null id is dropped.
                if (board.collect) {
                    fragment.viewModel.collectBoard(id, board, topics)
                } else
                    if (id != null) {
                        fragment.viewModel.uncollectBoard(id)
                    }
            }
            else -> {
                val likeStatus = param2 as Boolean
                val weight = param3 as Double?
                if (fragment.state.forumViewModel != 1) {
                    fragment.viewModel.likeByTab(id, likeStatus, weight)
                } else {
                    fragment.viewModel.likeTopic(id, likeStatus, weight)
                }
            }
        }
    }
}
