package handlers

import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.ui.CommonActionCallback
import com.mi.global.bbslib.postdetail.ui.search.SearchResultForumsFragment

/**
 * The join button of a forum row on the search screen's forums page (the adapter's board action):
 * after login, collects or uncollects the board at that position (CommonActionCallback kind 8).
 * kind is the page's case number.
 */
class SearchLoadingHelper(val fragment: SearchResultForumsFragment, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(board: Any?, position: Any?) {
        board as ForumListModel.Data.ForumListItem.Board
        fragment.mustLogin { CommonActionCallback(fragment, position as Int, board, 8)() }
    }
}
