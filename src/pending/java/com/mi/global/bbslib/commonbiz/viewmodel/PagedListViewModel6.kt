package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.network.repos.PostRepository

class PagedListViewModel6(application: Application, val repository: PostRepository) :
    BaseViewModel2(application) {
    val pageSize = 10
    var afterId = ""
    var hasMore = true
    var hasMoreData = true
    var dataAfterId = ""

    val listLiveData = MutableLiveData<DiscoverListModel>()
    val statusLiveData = MutableLiveData<DiscoverListModel>()

    companion object {

        @JvmStatic
        fun PagedListViewModel6.requestNextPage(loading: Boolean) {
            // The page size and cursor are read before launching, so the coroutine uses the values
            // current at request time.
            val limit = pageSize
            val after = afterId
            if (hasMore) {
                if (loading) {
                    launchWithLoading { fetchDiscoverListCoroutine2(limit, after) }
                } else {
                    launch { fetchDiscoverList(limit, after) }
                }
            }
        }
    }

    fun requestPage(pageSize: Int, after: String, loading: Boolean) {
        // Only hasMoreData gates this path, while hasMore gates requestNextPage. The two flags and
        // the two cursors are independent.
        if (!hasMoreData) {
            return
        }
        if (loading) {
            launchWithLoading { discoverListFetchAction(pageSize, after) }
        } else {
            launch(DiscoverListLoader2(this, pageSize, after))
        }
    }
}
