package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.AlbumResultModel
import com.mi.global.bbslib.commonbiz.network.repos.ForumRepository

class PagedListViewModel3(
    application: Application,
    val repo: ForumRepository
) : BaseViewModel2(application) {
    /**
     * Starts false, so no next page is assumed until a response sets it.
     */
    var hasMore: Boolean = false
    val listData = MutableLiveData<AlbumResultModel>()
    val pageSize = 10
    /**
     * Pages count from 1, unlike pageNo in ProfileViewModel, which starts at 0.
     */
    var page = 1

    /**
     * The page the album screen loads next, under the name it reads; the same counter as page.
     */
    var pageNum: Int
        get() = page
        set(value) {
            page = value
        }

    /**
     * True once the last page has come: the opposite of hasMore.
     */
    var isLoadEnd: Boolean
        get() = !hasMore
        set(value) {
            hasMore = !value
        }

    /**
     * Set by the fetch when page 1 comes, so the screen replaces its rows instead of appending.
     */
    var recyclerRefresh = false
}
