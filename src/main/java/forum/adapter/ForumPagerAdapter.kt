/*
 * Supplies the pages of a ViewPager2 from a fragment list built once in init. Positions 0 and 1
 * are forum detail pages, position 2 is the help page, and position 3 is a proposal page added
 * only when isXfc is false, giving four pages or three. getItemCount and createFragment both read
 * that list, so each position maps to the order of insertion.
 */
package forum.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mi.global.bbslib.headlines.ui.HelpChildFragment
import com.mi.global.bbslib.commonbiz.model.Board
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.forum.ui.ForumDetailViewPagerFragment
import com.mi.global.bbslib.headlines.ui.ProposalListFragment

class ForumPagerAdapter(
    activity: FragmentActivity,
    val board: ForumListModel.Data.ForumListItem.Board?,
    val boardId: Int,
    val sortType: Int,
    val isXfc: Boolean
) : FragmentStateAdapter(activity) {
    val fragments = mutableListOf<Fragment>()

    init {
        // The two detail pages receive "index" 0 and 1, together with the same isXFC flag.
        for (position in 0..1) {
            fragments.add(
                ForumDetailViewPagerFragment().apply {
                    arguments = Bundle().apply {
                        putInt("index", position)
                        putBoolean("isXFC", isXfc)
                    }
                }
            )
        }
        // The help page takes board_id when board is present, and otherwise the boardId argument.
        // For example, a null board with boardId 42 gives 42.
        fragments.add(
            HelpChildFragment.newInstance(
                board?.board_id ?: boardId,
                sortType,
                isXfc
            )
        )
        // The proposal tab is only shown outside of XFC boards.
        if (!isXfc) {
            fragments.add(
                ProposalListFragment().apply {
                    arguments = Bundle().apply {
                        // Missing board fields default to 0, "" or false (its id to the boardId
                        // argument, as the help tab's), so the fragment always receives a Board.
                        putParcelable(
                            "board", Board(
                                board?.announce_cnt ?: 0,
                                board?.banner ?: "",
                                board?.board_id ?: boardId,
                                board?.board_name ?: "",
                                board?.collect ?: false,
                                board?.collect_cnt ?: 0,
                            )
                        )
                        // This block runs only when isXfc is false, so the proposal page always
                        // receives false here.
                        putBoolean("isXFC", isXfc)
                    }
                }
            )
        }
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the instance built in init rather than a new fragment. A position of size or
        // more throws IndexOutOfBoundsException.
        return fragments[position]
    }
}
