package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.mi.global.bbslib.commonbiz.network.repos.UserRepo

class PageViewModel(
    app: Application,
    val repo: UserRepo
) : BaseViewModel2(app) {

    val listLiveData = MutableLiveData<Any>()
    val resultLiveData = MutableLiveData<Any>()

    /**
     * Paging starts at 1 with 10 items per page; both are fixed values.
     */
    val pageStart = 1

    val pageSize = 10

    val pageLiveData = MutableLiveData<Any>()
}
