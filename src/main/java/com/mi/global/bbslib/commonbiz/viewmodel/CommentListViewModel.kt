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
    val listData = MutableLiveData<DiscoverListModel>()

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



}
