package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo

class CommentListViewModel(
    application: Application,
    val repo: UserRepo,

) : BaseViewModel(application) {

    // 每页请求的数量
    val pageSize = 10

    // 列表数据
    val listData = object : MutableLiveData<DiscoverListModel>() {
        override fun setValue(value: DiscoverListModel?) {
            super.setValue(value)
            onPageLoaded(value)
        }
    }

    /** Each loaded page's posts, as the favourites screen appends them. */
    val postList = MutableLiveData<List<DiscoverListModel.Data.Record>>()

    /** Emits when a load fails (the screen marks load-more failed). */
    val postListState: MutableLiveData<Boolean> get() = errorState

    // 下一页游标
    var afterCursor: String = ""

    // 是否还有更多数据
    var hasMore = true


    /**
     * 拉取下一页数据
     * @param async 是否显示加载状态（Loading 动画）
     */
    fun fetchNextPage(async: Boolean = true) {
        // Both branches take the same page size and cursor and differ only in showing the loading
        // state.
        if (async) {
            // The cursor is read when the action is built, so each call requests the page after
            // the last stored cursor.
            launchWithLoading { LoadDiscoverPageAction(pageSize, afterCursor) }
        } else {
            launch { DiscoverListCoroutine(this, pageSize, afterCursor)() }
        }
    }

    /** A page moves the cursor on (an empty or repeated cursor ends the list) and hands its posts to postList. */
    private fun onPageLoaded(model: DiscoverListModel?) {
        val after = model?.data?.after.orEmpty()
        hasMore = after.isNotEmpty() && after != afterCursor
        afterCursor = after
        postList.value = model?.data?.records.orEmpty()
    }
}
