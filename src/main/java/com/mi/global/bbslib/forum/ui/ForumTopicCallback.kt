/*
 * Applies a three-argument update about one post, identified by its aid, to a forum detail
 * fragment's adapter. The type code fixes how the three arguments are cast.
 */
package com.mi.global.bbslib.forum.ui

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel

class ForumTopicCallback(val fragment: ForumDetailViewPagerFragment, val type: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(t1: Any?, t2: Any?, t3: Any?): Any? {
        when (type) {
            0 -> {
                val aid = t1 as Long?
                val board = t2 as DiscoverListModel.Data.Record.Board
                @Suppress("UNCHECKED_CAST")
                val topicList = t3 as List<DiscoverListModel.Data.Record.Topic>
                // A topic change is kept only while the post's board still matches the page's
                // board id. Otherwise the post is removed, and a null aid removes nothing.
                if (board.board_id == fragment.detailViewModel.boardId) {
                    fragment.adapter.updateTopics(aid, board, topicList)
                } else {
                    aid?.run {
                        fragment.adapter.removeByAid(this)
                    }
                }
            }
            else -> {
                val aid = t1 as Long?
                val isScore = t2 as Boolean
                val number = t3 as Double?
                if (fragment.detailViewModel.getTabIndex() != 1) {
                    fragment.adapter.updateSuppressStatus(aid, isScore, number)
                } else {
                    fragment.adapter.updateScore(aid, isScore, number)
                }
            }
        }
        return Unit
    }
}
