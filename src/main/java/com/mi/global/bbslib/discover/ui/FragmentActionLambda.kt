/*
 * Builds a JSON request body for a collect or follow action and hands it to a view model, with
 * type choosing the target. Type 0 shows a loading dialog on NewDiscoverFragment and stores the
 * callback as its loadingHelper. It then sends board_id and collect_type to collectOrUncollect
 * along with the board's current collect value. Other types record the clicked index on a search
 * result fragment, then send follow_user_id, follow_type and the CSRF token from UserCache to
 * toggleFollow. The fields are reused across types, so each branch casts them to what its
 * constructor stored.
 */
package com.mi.global.bbslib.discover.ui

import com.chad.library.adapter.base2.entity.MultiItemEntity
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.SearchResultUserModel
import com.mi.global.bbslib.commonbiz.ui.CommonActionCallback
import com.mi.global.bbslib.commonbiz.ui.CommonBaseFragment
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.postdetail.ui.search.SearchResultAllFragment
import com.mi.global.bbslib.postdetail.ui.search.SearchResultUserFragment
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class FragmentActionLambda : () -> Unit {
    private val type: Int
    private val fragment: CommonBaseFragment
    /**
     * Board id for type 0, or the clicked list index for follow types, where it is never sent in
     * the body.
     */
    private val targetId: Int
    /**
     * Sent as collect_type for boards and as follow_type for users.
     */
    private val collectType: Int
    /**
     * A String user id for follow actions, but the CommonActionCallback for type 0.
     */
    private val userId: Any?
    private val item: MultiItemEntity?

    constructor(
        fragment: CommonBaseFragment,
        targetId: Int,
        collectType: Int,
        userId: String,
        item: SearchResultUserModel.User,
        type: Int
    ) {
        this.type = type
        this.fragment = fragment
        this.targetId = targetId
        this.collectType = collectType
        this.userId = userId
        this.item = item
    }

    /**
     * Always type 0, with the callback kept in userId so invoke can cast it back.
     */
    constructor(
        fragment: NewDiscoverFragment,
        target: CommonActionCallback,
        boardId: Int,
        collect: Int,
        board: ForumListModel.Data.ForumListItem.Board
    ) {
        this.type = 0
        this.fragment = fragment
        this.userId = target
        this.targetId = boardId
        this.collectType = collect
        this.item = board
    }

    override fun invoke() {
        when (type) {
            0 -> {
                val discoverFragment = fragment as NewDiscoverFragment
                val target = userId as CommonActionCallback
                val board = item as ForumListModel.Data.ForumListItem.Board
                discoverFragment.showLoadingDialog()
                // loadingHelper is set before the request is sent, so it is already in place when
                // collectOrUncollect runs.
                discoverFragment.loadingHelper = target
                val viewModel = discoverFragment.discoverViewModel
                val json = JSONObject()
                    .put("board_id", targetId)
                    .put("collect_type", collectType)
                // Example: board 12 with collect type 1 gives the body
                // {"board_id":12,"collect_type":1}.
                val body = RequestBody.create(MediaTypes.jsonMediaType, json.toString())
                viewModel.collectOrUncollect(body, board.collect)
            }
            1 -> {
                val allFragment = fragment as SearchResultAllFragment
                val followUserId = userId as String
                val user = item as SearchResultUserModel.User
                // The index is stored before the request is sent and is not part of the body.
                allFragment.lastClickedIndex = targetId
                val json = JSONObject()
                    .put("follow_user_id", followUserId)
                    .put("follow_type", collectType)
                val body = RequestBody.create(MediaTypes.jsonMediaType, json.toString())
                val viewModel = allFragment.searchViewModel
                val csrfToken = UserCache.getCsrfToken()
                viewModel.toggleFollow(user, csrfToken, body)
            }
            else -> {
                val userFragment = fragment as SearchResultUserFragment
                val followUserId = userId as String
                val user = item as SearchResultUserModel.User
                userFragment.lastIndex = targetId
                val json = JSONObject()
                    .put("follow_user_id", followUserId)
                    .put("follow_type", collectType)
                // Same body as type 1, built with the toRequestBody extension instead of
                // RequestBody.create.
                val body = json.toString().toRequestBody(MediaTypes.jsonMediaType)
                val viewModel = userFragment.viewModel
                val csrfToken = UserCache.getCsrfToken()
                viewModel.toggleFollow(user, csrfToken, body)
            }
        }
    }
}
