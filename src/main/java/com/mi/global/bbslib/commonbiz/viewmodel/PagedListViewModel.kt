package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.HelpTabListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.NetworkRepository2

class PagedListViewModel(application: Application, val repository: NetworkRepository2) : BaseViewModel2(application) {

    var pageOffset=0

    val pageLimit=10
    var afterCursor=""
    var hasMore = true

    val itemsData = MutableLiveData<Any>()
    val stateData = MutableLiveData<Any>()

    /** The help list's loading state and its pages (fetchPage's answers), as the help list observes them. */
    val homeBoards: MutableLiveData<Boolean> get() = loading
    val myFollows: MutableLiveData<Any> get() = itemsData
    /** The tabs (boards) of the help page. */
    val pageTitles = MutableLiveData<HelpTabListModel>()

    fun loadHelpTabs() {
        launch { pageTitles.value = ApiServices.awaitCall(ApiServices.getHeadlinesApiService().getHelpTabList()) }
    }

    var currentPage = 0

    /** The help list's board (the aid of fetchPage), club and sort; isRefresh marks a pull-to-refresh load. */
    var currentBoardId = 0
    var currentXfcId = 0
    var currentPosition = 0
    var isRefresh = false

    fun fetchPage(after: String, aid: Int, sort: Int, reset: Boolean, useXfc: Boolean) {
        // Once hasMore is false every call returns at once, including reset calls, until hasMore
        // is set true again.
        if (!hasMore) return

        // The club is read now so the coroutine uses the value at call time: the help list sets
        // currentXfcId (its club) before each load, and xfc_id names the club.
        val club = currentXfcId
        // reset only chooses whether the loading indicator is shown; the same request is sent
        // either way.
        when {
            useXfc && reset -> launchWithLoading { itemsData.setValue(com.mi.global.bbslib.commonbiz.network.repos.fetchXfcDiscoverList(repository.network, club, after, sort)) }
            // The Xfc path ignores aid, and the board path ignores the club.
            useXfc -> launch { itemsData.setValue(com.mi.global.bbslib.commonbiz.network.repos.fetchXfcDiscoverList(repository.network, club, after, sort)) }
            else -> {
                if (reset) {
                    launchWithLoading { itemsData.setValue(com.mi.global.bbslib.commonbiz.network.repos.DiscoverListLoader(aid, sort, after).load()) }
                } else {
                    launch { itemsData.setValue(com.mi.global.bbslib.commonbiz.network.repos.DiscoverListLoader(aid, sort, after).load()) }
                }
            }
        }
    }

}
