/*
 * Runs one of two HelpFragment actions picked by switch: 0 opens the short-content publish screen
 * flagged as a help post, any other value reloads the fragment's data.
 */
package com.mi.global.bbslib.headlines.ui

import com.google.android.material.tabs.TabLayout
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.HelpTabListModel

internal class HelpFragmentAction(
        private val helpFragment: HelpFragment,
        private val switch: Int
) : Function0<Unit> {
    override fun invoke() {
        when (switch) {
            0 -> {
                val postcard = helpFragment.buildPostcard("/post/publishShortContent").withBoolean("helpPost", true)
                // With tab titles present, the selected tab's entry is read as a
                // HelpTabListModel.Data.ListBean; any other entry type makes the cast throw.
                if (helpFragment.pageTitles.isNotEmpty()) {
                    (helpFragment.pageTitles[(helpFragment.binding!!.tabLayout).selectedTabPosition] as HelpTabListModel.Data.ListBean).name
                    // A boardId of 0 attaches a null board; otherwise a Board is built from that
                    // id and the tab name, with every other constructor argument zero, false or
                    // empty.
                    val board = if ((helpFragment.pageTitles[(helpFragment.binding!!.tabLayout).selectedTabPosition] as HelpTabListModel.Data.ListBean).boardId == 0) null else {
                        ForumListModel.Data.ForumListItem.Board(0, "", (helpFragment.pageTitles[(helpFragment.binding!!.tabLayout).selectedTabPosition] as HelpTabListModel.Data.ListBean).boardId, (helpFragment.pageTitles[(helpFragment.binding!!.tabLayout).selectedTabPosition] as HelpTabListModel.Data.ListBean).name, "", false, 0, 0L, 0, 0, 0, "", "", "", 0, "")
                    }
                    postcard.withParcelable("board", board)
                }
                // Navigation happens whether or not a board was attached, including when there are
                // no tab titles.
                postcard.navigation()
            }
            else -> helpFragment.reloadData()
        }
    }
}
