package com.mi.global.bbslib.forum.ui

import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * A board's join button on the forum page: observe(board, observer) follows the board (or stops
 * following it, when it is followed) on the server and, once the server accepts, hands the board to
 * the observer, which flips its follow state and count; a refused or failed request changes nothing.
 */
class ProfileBoardObserver private constructor() : Observable() {

    fun observe(board: ForumListModel.Data.ForumListItem.Board, observer: Observer) {
        val body = JSONObject()
            .put("board_id", board.board_id)
            .put("collect_type", if (board.collect) 0 else 1)
            .toString()
            .toRequestBody(MediaTypes.jsonMediaType)
        scope.launch {
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    ApiServices.awaitCall(ApiServices.getForumApiService2().collectForum(UserCache.getCsrfToken(), body))
                }
            }.getOrNull()
            if (result?.code == 0) {
                // The observer is told once, for this request only.
                addObserver(observer)
                setChanged()
                notifyObservers(board)
                deleteObserver(observer)
            }
        }
    }

    companion object {
        private val scope = MainScope()
        private val shared by lazy { ProfileBoardObserver() }

        @JvmStatic
        fun getInstance(): ProfileBoardObserver = shared
    }
}
