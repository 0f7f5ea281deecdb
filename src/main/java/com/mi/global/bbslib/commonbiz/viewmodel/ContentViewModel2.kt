package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo

class ContentViewModel2(application: Application, repo: UserRepo) : BaseViewModel2(application) {
    /**
     * Page size for list requests. pageIndex starts at 0, and hasMore begins false until a
     * response says otherwise.
     */
    val pageSize = 15
    val repo: UserRepo = repo
    val detailLiveData: MutableLiveData<Any> = MutableLiveData()
    val listLiveData: MutableLiveData<Any> = MutableLiveData()
    val searchLiveData: MutableLiveData<Any> = MutableLiveData()
    /**
     * Starts as false, so observers never see a null loading state before the first request.
     */
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val errorLiveData: MutableLiveData<Any> = MutableLiveData()
    var hasMore = false
    var isRefreshing = false
    var isInitialized = false
    var pageIndex = 0
    var keyword = ""
    var postType = ""

    /** Chat settings from the chatting config: sending open, poll interval (s), blacklisted. */
    var sendOpen = false
    var interval = 0
    var isBlack = false

    /** Whether the chat's periodic poll has been started. */
    var pollingStarted = false
}
