/*
 * Holds the state for a topic's detail: paged posts for a latest tab and a hot tab, plus the topic
 * info and top-list loads. fetchDiscoverList picks the tab's sort order and cursor, then launches
 * a load with or without the loading view. Each response should then go through updateCursor,
 * which moves that tab's cursor forward or marks the tab finished. loadingEvent mirrors the base
 * loading flag only while it has observers.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.TopicLatestTopListModel
import com.mi.global.bbslib.commonbiz.model.TopicDetailInfoModel
import com.mi.global.bbslib.commonbiz.network.repos.PostRepository
import com.mi.global.bbslib.postdetail.ui.DiscoverListEvent
import com.mi.global.bbslib.postdetail.ui.DiscoverListItemEvent
import com.mi.global.bbslib.postdetail.ui.DiscoverListItemState

class TopicDetailViewModel(application: Application, val repository: PostRepository) : BaseViewModel2(
    application
) {
    var page = 0
    val pageSize = 10
    /**
     * Cursors start empty, and only updateCursor replaces them, with a non-empty after value that
     * differs from the current one.
     */
    var latestCursor = ""
    var hotCursor = ""

    val latestList = MutableLiveData<TopicDetailInfoModel?>()
    val hotList = MutableLiveData<DiscoverListItemEvent>()

    val refreshState = MutableLiveData<TopicLatestTopListModel>()

    val loadMoreState = MutableLiveData<DiscoverListItemState>()

    /** The tabs' loading view: follows loading, and a failed first page sets the error state. */
    val loadingEvent: MutableLiveData<DiscoverListEvent> = object : MutableLiveData<DiscoverListEvent>() {
        // Maps the Boolean loading flag to a DiscoverListEvent, treating null as false.
        private val follow = Observer<Boolean> { value = DiscoverListEvent(it == true) }
        // Observes loading only while this LiveData is active, so the forever observer is removed
        // when the last observer leaves.
        override fun onActive() = loading.observeForever(follow)
        override fun onInactive() = loading.removeObserver(follow)
    }

    val errorState = MutableLiveData<Any?>()

    /**
     * 是否还有更多
     */
    var hasMoreLatest = true
    var hasMoreHot = true

    fun fetchDiscoverList(isShowLoading: Boolean, board_id: Int?) {
        val pSize = pageSize
        // board_id 0 selects latest; 1, null and any other value all select hot.
        val sort_by = when (board_id) {
            0 -> "latest"
            1 -> "hot"
            else -> "hot"
        }
        val pid = page
        // Only board_id 0 continues from latestCursor; every other id, including null, uses
        // hotCursor.
        val cursor = if (board_id == 0) latestCursor else hotCursor

        if (isShowLoading) {
            launchWithLoading { loadTopicPosts(board_id, pid, pSize, cursor, sort_by) }
        } else {
            launch { loadDiscoverHot(board_id, pid, pSize, cursor, sort_by) }
        }
    }

    // 更新光标判断逻辑
    fun updateCursor(
        it: DiscoverListModel,
        isLatest: Boolean
    ) {
        // An empty or missing record list ends paging for that tab, whatever after holds.
        if (it.data?.records.isNullOrEmpty()) {
            if (isLatest) {
                hasMoreLatest = false
            } else {
                hasMoreHot = false
            }
        } else {
            val currentCursor = if (isLatest) latestCursor else hotCursor
            // A blank after, or one equal to the current cursor, also ends paging. With cursor
            // abc, an after of abc sets hasMore to false, while def is stored and paging
            // continues.
            if (!TextUtils.isEmpty(it.data?.after) && it.data?.after != currentCursor) {
                // 有有效光标，表示还有更多
                if (isLatest) {
                    latestCursor = it.data?.after!!
                    hasMoreLatest = true
                } else {
                    hotCursor = it.data?.after!!
                    hasMoreHot = true
                }
            } else {
                // 无光标或光标无效
                if (isLatest) {
                    hasMoreLatest = false
                } else {
                    hasMoreHot = false
                }
            }
        }
    }

    /** The topic's info (name, introduction, pictures, post count) into latestList (topic/info). */
    fun loadTopicInfo(topicId: Int) {
        launch { topicDetailFetchAction(topicId) }
    }

    /** The topic's pinned posts into errorState (its top list). */
    fun loadData(topicId: Int) {
        launch(LoadTopicDetail(this, topicId))
    }
}
