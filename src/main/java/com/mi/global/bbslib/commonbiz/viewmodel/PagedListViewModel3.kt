package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.ForumRepository

class PagedListViewModel3(
    application: Application,
    val repo: ForumRepository
) : BaseViewModel2(application) {
    /**
     * Starts false, so no next page is assumed until a response sets it.
     */
    var hasMore: Boolean = false
    val listData = MutableLiveData<Any>()
    val pageSize = 10
    /**
     * Pages count from 1, unlike pageNo in ProfileViewModel, which starts at 0.
     */
    var page = 1
}
