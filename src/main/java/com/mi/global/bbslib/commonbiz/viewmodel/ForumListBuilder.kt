/*
 * Turns the owner's forum data into the tab list published on forumListLive: one leading tab of
 * followed boards, then one tab for each forum entry that yields any boards. Entries marked
 * xfc_tag are read from their grouped board map and are used only when xfcBoardAcceptable is set;
 * other entries use their board list. owner.forumAll is read when the builder is invoked, so that
 * data must be stored before the call.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.BoardItemWrapper
import com.mi.global.bbslib.commonbiz.model.ForumListItemWrapper
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.formatToBoard
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonui.R

class ForumListBuilder(
    private val owner: ForumListViewModel,
    private val xfcBoardAcceptable: Boolean,
    private val showOnlyJoin: Boolean
) : () -> Unit {
    override fun invoke() {
        // This is cleared first so that the early return for an empty list also ends loading.
        owner.loadingLive.value = false
        val data = owner.forumAll
        val otherForumListModel = data?.otherForumListModel
        val xfcEndText = data?.xfcForumEndTextModel?.xfcMsg?.message

        val forumTabWrappers = mutableListOf<ForumListItemWrapper>()
        val forumList = otherForumListModel?.data?.list
        // A null or empty list publishes an empty tab list, without even the follow tab.
        if (forumList.isNullOrEmpty()) {
            owner.forumListLive.value = forumTabWrappers
            return
        }

        // First tab: joined xfc boards and collected regular boards
        val followWrapper = forumList
            .mapNotNull { tab ->
                if (tab.xfc_tag && xfcBoardAcceptable) {
                    // Joined boards from every group are flattened into one list, without group
                    // headers.
                    tab.xfc_board_map?.values
                        ?.flatMap { it.orEmpty() }
                        ?.filter { it.joinStatus == 1 }
                        ?.map { BoardItemWrapper(1, null, it.formatToBoard()) }
                } else if (!tab.xfc_tag) {
                    tab.board_list?.filter { it.collect }
                        ?.map { BoardItemWrapper(1, null, it) }
                } else null
            }
            .flatten().toMutableList().let { ForumListItemWrapper(it, owner.keyword, false) }
        // This tab is always added, even when nothing is followed.
        forumTabWrappers.add(followWrapper)
        val allWrapper = forumList.mapNotNull<ForumListModel.Data.ForumListItem, ForumListItemWrapper>
        { tab ->
            if (tab.xfc_tag && xfcBoardAcceptable) {
                val board = tab.xfc_board_map
                if (board.isNullOrEmpty()) return@mapNotNull null
                // Keep only groups that contain at least one joined board
                val groups = if (showOnlyJoin) {
                    // A group whose list is null counts as having no joined board.
                    board.filter { entry -> entry.value?.any { it.joinStatus == 1 } == true }
                } else {
                    board
                }
                val value = mutableListOf<BoardItemWrapper>()
                for ((key, items) in groups) {
                    if (LocaleHelper.isGlobal()) {
                        value.add(BoardItemWrapper(0, key, null))
                    }
                    items?.forEach { item ->
                        if (!showOnlyJoin || item.joinStatus == 1) {
                            value.add(BoardItemWrapper(1, null, item.formatToBoard()))
                        }
                    }
                }
                // Example: with showOnlyJoin and group A holding one joined board, the global
                // locale gives [header A, board], plus the end text if it is not blank; elsewhere
                // the result is just [board].
                if (value.isNotEmpty() && LocaleHelper.isGlobal() && !xfcEndText.isNullOrBlank()) {
                    value.add(BoardItemWrapper(3, null, null, xfcEndText))
                }
                if (value.isEmpty()) return@mapNotNull null
                ForumListItemWrapper(
                    value,
                    owner.app.getString(R.string.str_xfc_profile_title),
                    true
                )
            } else if (!tab.xfc_tag) {
                // Regular entries list all their boards, not only the collected ones; an entry
                // without boards adds no tab.
                tab.board_list?.map {
                    BoardItemWrapper(1, null, it)
                }?.takeIf { it.isNotEmpty() }?.let {
                    ForumListItemWrapper(it.toMutableList(), tab.board_type ?: "", false)
                }
            } else null
        }


        forumTabWrappers.addAll(allWrapper)


        owner.forumListLive.value = forumTabWrappers
    }

}
