/*
 * Paged list view model over a user repository, holding lastId and hasMore as paging state next to
 * a page size of 20; the first page and later pages start through different launchers.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo

class PagedListViewModel8(application: Application, val repo: UserRepo):BaseViewModel2(application)  {
    val pageSize = 20
    var lastId = ""
    var hasMore = true
    val listData = MutableLiveData<Any>()

    fun refreshList(firstPage: Boolean) {
        // A first page goes through launchWithLoading; later pages use a plain launch instead.
        if(firstPage) {
            launchWithLoading { fetchPrivateMessagesSuspend() }
        }
        else {
            launch { LoadPrivateMessages() }
        }
    }


}
