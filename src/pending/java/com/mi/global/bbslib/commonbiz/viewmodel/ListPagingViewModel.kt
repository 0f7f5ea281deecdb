package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.NetworkHolder
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo

class ListPagingViewModel(
    application: Application,
    repo: UserRepo,
    xfcMeRepository: NetworkHolder
) : BaseViewModel2(application) {

    val repository = repo
    val meRepository = xfcMeRepository

    val discoverList = MutableLiveData<Any>()
    val listState = MutableLiveData<Any>()
    val loadState = MutableLiveData<Any>()
    val refreshState = MutableLiveData<Any>()
    /**
     * Pages hold 10 items and numbering starts at 1; hasMore starts true so the first load always
     * runs.
     */
    val pageSize = 0x0000000A
    var pageNumber = 0x00000001
    var hasMore = true
}
