package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.FetchXfcCheckInRecordList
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

    /** The club whose check-in records loadActList, loadList and loadMore page through. */
    var recordXfcId = -1

    /** The club's check-in records at pageNumber into listState, with the loading state shown. */
    /**
     * Checks the user in to a club activity from its scanned code (xfc/write-off with the activity id
     * and the code's activity_random as uuid: guess, the one random value the code carries); the
     * answer goes to loadState.
     */
    fun getActStatus(activityId: Int, random: String) {
        launch { LoadActivityStatusAction(activityId, random) }
    }

    fun loadActList(xfcId: Int) {
        recordXfcId = xfcId
        launchWithLoading { listState.value = FetchXfcCheckInRecordList(xfcId, pageNumber, pageSize)() }
    }

    /** The same load for a pull to refresh; refreshState turns false when it is done. */
    fun loadList(xfcId: Int) {
        recordXfcId = xfcId
        launch {
            try {
                listState.value = FetchXfcCheckInRecordList(xfcId, pageNumber, pageSize)()
            } finally {
                refreshState.value = false
            }
        }
    }

    /** The records at pageNumber of the same club, while there are more. */
    fun loadMore() {
        if (!hasMore || recordXfcId <= 0) return
        launch { listState.value = FetchXfcCheckInRecordList(recordXfcId, pageNumber, pageSize)() }
    }
}
