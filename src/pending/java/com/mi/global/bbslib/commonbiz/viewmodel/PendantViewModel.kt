package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.PendantModel
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo

class PendantViewModel(application: Application, val repo: UserRepo) : BaseViewModel2(application) {
    var page = 1
    val pageSize = 20
    var hasMore = true

    val pendantsLiveData = MutableLiveData<BasicModel?>()
    val badgesLiveData = MutableLiveData<BasicModel?>()
    val statusLiveData = MutableLiveData<UiStatus>()
    val messageLiveData = MutableLiveData<String>()
    val resultLiveData = MutableLiveData<BasicModel?>()

    /**
     * A page shorter than pageSize, or empty, ends paging. A full page of 20 advances page by one,
     * so a full last page costs one extra empty request.
     */
    fun handleResult(model: PendantModel) {
        val list = model.data?.list
        if (list.isNullOrEmpty()) {
            hasMore = false
            return
        }
        if (list.size < pageSize) {
            hasMore = false
        } else {
            hasMore = true
            page++
        }
    }

    fun fetchBadges(showLoading: Boolean) {
        if (showLoading) {
            launchWithLoading(BadgeActivityParams(this))
        } else {
            launch { fetchPendantModel() }
        }
    }

    fun fetchPendants(showLoading: Boolean) {
        if (showLoading) {
            launchWithLoading(PendantContinuation(this))
        } else {
            launch(PendantCoroutine(this))
        }
    }
}
