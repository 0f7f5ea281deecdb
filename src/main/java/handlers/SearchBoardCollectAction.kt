package handlers

import org.json.JSONObject
import okhttp3.RequestBody.Companion.toRequestBody
import com.mi.global.bbslib.commonbiz.viewmodel.ToggleBoardCollectCoroutine
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.postdetail.ui.search.SearchResultForumsFragment

/**
 * The join button of a forum row on the search screen's forums page (the adapter's board action):
 * after login, collects or uncollects the board at that position (CommonActionCallback kind 8).
 * kind is the page's case number.
 */
class SearchBoardCollectAction(val fragment: SearchResultForumsFragment, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(board: Any?, position: Any?) {
        board as ForumListModel.Data.ForumListItem.Board
        fragment.mustLogin { with(fragment) {
            lastPosition = position as Int
            val data = JSONObject().put("board_id", board.board_id)
                .put("collect_type", if (board.collect) 0 else 1)
            val body = data.toString().toRequestBody(MediaTypes.jsonMediaType)
            showLoadingDialog()
            with(searchViewModel) {
                launch(ToggleBoardCollectCoroutine(this, body, board, board.collect, null))
            }
        } }
    }
}
