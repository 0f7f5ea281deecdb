package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.model.BoardItemWrapper
import com.mi.global.bbslib.commonbiz.model.CategoryItemType
import com.mi.global.bbslib.commonbiz.model.CategoryItemWrapper
import com.mi.global.bbslib.commonbiz.model.ForumAllModel
import com.mi.global.bbslib.commonbiz.model.ForumListItemWrapper
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.formatToBoard
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.NetworkRepository3
import com.mi.global.bbslib.commonbiz.utils.AppSettings
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ForumListViewModel(
    val app: Application,
    val repo: NetworkRepository3
) : BaseViewModel2(app) {
    var keyword = ""
    /**
     * Logged-out users start on tab 1, logged-in users on tab 0.
     */
    var selectedIndex = if (!AccountSessionManager.isLoggedIn()) 1 else 0
    var forumAll: ForumAllModel? = null
    var currentPage = 0
    val pageSize = 10
    val wideColumnCount = 2
    val narrowColumnCount = 1
    var pendingRequest = 0

    val forumListLive = MutableLiveData<List<ForumListItemWrapper>>()
    val tabsLive = MutableLiveData<Any>()
    val boardsLive = MutableLiveData<Any>()
    val collectLive = MutableLiveData<Any>()
    val boardPageLive = MutableLiveData<Any>()
    val loadingLive = MutableLiveData<Any>()
    val errorLive = MutableLiveData<Any>()
    val tabIndexLive = MutableLiveData(1)
    val refreshLive = MutableLiveData<Any>()

    /** Sort of a board's post list (1 recommend, 2 latest comment, 3 latest post); unset until one is picked. */
    val sortType = MutableLiveData<Int>()
    var boardId = -1
    var xfcId = -1

    /** The board a forum detail shows, as loadForumDetail reads it from the server. */
    val forumStateData = MutableLiveData<ForumListModel.Data.ForumListItem.Board>()

    /**
     * Loads the board of a forum detail: a fan club's from its xfc detail, any other from the forum info.
     */
    fun loadForumDetail(boardId: Int, xfcId: Int, isXfc: Boolean) {
        launch {
            val board = withContext(Dispatchers.IO) {
                if (isXfc && xfcId > 0) {
                    ApiServices.awaitCall(ApiServices.getForumApiService2().getXfcDetail(xfcId)).xfcItem.formatToBoard()
                } else {
                    ApiServices.awaitCall(ApiServices.getForumApiService2().getForumInfo(boardId)).data?.let {
                        ForumListModel.Data.ForumListItem.Board(
                            announce_cnt = it.announce_cnt, banner = it.banner, board_id = it.board_id,
                            board_name = it.board_name, board_types = it.board_types, collect = it.collect,
                            collect_cnt = it.collect_cnt, create_time = it.create_time, follow_cnt = it.follow_cnt,
                            order = it.order, status = it.status, tags = it.tags, topic_ids = it.topic_ids, url = it.url,
                            view_cnt = it.view_cnt, format_collect_cnt = it.collect_cnt.toString(),
                            isXFCForum = !it.xfc_uuid.isNullOrBlank() && (it.xfc_id ?: 0) > 0,
                            join_status = it.join_status, xfc_uuid = it.xfc_uuid, xfc_id = it.xfc_id ?: 0,
                            subscribe_status = it.subscribe_status
                        )
                    }
                }
            }
            board?.let { forumStateData.value = it }
        }
    }

    /** Reloads the board of a forum detail (after signing in or out). */
    fun refresh(boardId: Int, xfcId: Int, isXfc: Boolean) = loadForumDetail(boardId, xfcId, isXfc)

    fun loadForumAll(loading: Boolean, fromNovel: Boolean, withBitmap: Boolean) {
        // The loading state is set before any work starts, so the UI can react at once.
        loadingLive.value = loading
        // Global builds lay the list out in two columns, others in one.
        val columnNum =
            if (AppSettings.isGlobal()) {
                wideColumnCount
            } else {
                narrowColumnCount
            }
        // forumAll is replaced on every call, so earlier data is discarded before the new loads
        // start.
        forumAll = ForumAllModel(
            columnNum,
            ForumListBuilder(this, withBitmap,fromNovel )
        )

        // Other forums always load; the end text loads only in global builds.
        launch(LoadOtherForumsSuspend(this))

        if (AppSettings.isGlobal()) {
            launch(ForumEndTextLoader(this))
        }
    }

    fun getTabIndex(): Int {
        // Falls back to 1, the initial tab, when no value has been set.
        return tabIndexLive.value ?: 1
    }

    fun requestBoards(page: Int, id: Int, showLoading: Boolean) {
        // Both fetch by id: showLoading through the fan club detail, otherwise through the board's forum info.
        if (showLoading) {
            launch { fetchBoardById(id) }
        } else {
            launch { ForumBoardContinuation(id) }
        }
    }

    fun collectBoard(boardId: Int, collect: Int, board: ForumListModel.Data.ForumListItem.Board) {
        val body: RequestBody = JSONObject()
            .put("board_id", boardId)
            .put("collect_type", collect)
            .toString()
            .toRequestBody(MediaTypes.jsonMediaType)

        // The collect state is captured before the launch, so the block receives the value as it
        // was when requested.
        val isCollected = board.collect
        launch(ToggleCollectBlock(this, body, board, isCollected))
    }

    /** Rebuilds the forum list (the forum page's first load, refresh and sign-in/out reloads). */
    fun refreshForums(withLoading: Boolean) = Companion.refreshForums(this, withLoading)

    /** Whether the selected category is the fan-club one. */
    fun isSelectedXfcTag(): Boolean = Companion.isSelectedXfcTag(this)

    /** The board rows of the selected category (as the board list shows them), null while there is none. */
    fun getSelectedBoards(): List<BoardItemWrapper>? = forumListLive.value?.getOrNull(selectedIndex)?.board_list

    /** The forum page's selected category (its index among getForumsCategoryByType), the same selection as selectedIndex. */
    var categoryIndex: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }

    /** The board group type of the category the forum page shows, and its board paging offset (back to 0 on a new type). */
    var type: String? = null
    var offset = 0

    /** The forum list's categories as the forum page's category column shows them: the followed boards ("joined") first, then one per board group. */
    fun getForumsCategoryByType(type: CategoryItemType): List<CategoryItemWrapper> =
        forumListLive.value.orEmpty().mapIndexed { index, group -> CategoryItemWrapper.of(index, group, type) }

    /** Shows the boards of the forum list again (after a category was picked). */
    fun refreshBoards() {
        forumListLive.value = forumListLive.value
    }

    companion object {
        fun refreshForums(viewModel: ForumListViewModel, withLoading: Boolean) {
            // Always rebuilds without the novel source and with bitmaps.
            viewModel.loadForumAll(withLoading, false, true)
        }

        fun getSelectedBoards(viewModel: ForumListViewModel): List<ForumListModel.Data.ForumListItem.Board>? {
            return viewModel.forumListLive.value?.let {
                // Returns null when the list is empty or selectedIndex is out of range, rather
                // than throwing.
                if (it.isNotEmpty() && viewModel.selectedIndex >= 0 && viewModel.selectedIndex < it.size) {
                    it[viewModel.selectedIndex].board_list?.mapNotNull { item -> item.board }
                } else {
                    null
                }
            }
        }

        fun isSelectedXfcTag(viewModel: ForumListViewModel): Boolean {
            return viewModel.forumListLive.value?.let {
                // An unset list or an out-of-range index both yield false.
                if (it.isNotEmpty() && viewModel.selectedIndex >= 0 && viewModel.selectedIndex < it.size) {
                    it[viewModel.selectedIndex].xfc_tag
                } else {
                    false
                }
            } ?: false
        }
    }
}
