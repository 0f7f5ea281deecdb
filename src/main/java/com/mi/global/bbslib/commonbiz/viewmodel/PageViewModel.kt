package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import com.mi.global.bbslib.commonbiz.utils.UserCache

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

    /**
     * Compares the version code of the cached app config with the installed one; true when the
     * server has a newer version.
     */
    fun checkUpdate() {
        val app = getApplication<Application>()
        val installed = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        val latest = UserCache.getAppConfig()?.data?.version?.version_code ?: 0
        resultLiveData.value = latest > installed
    }
}
