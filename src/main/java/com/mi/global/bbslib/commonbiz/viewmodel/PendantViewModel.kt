package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.PendantModel
import com.mi.global.bbslib.commonbiz.model.PendantUserModel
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

    /** The loading flag the frame lists show: raised while launchWithLoading runs. */
    val pendantData: MutableLiveData<Boolean> = loading
    /** The frames the user owns (user/pendant/list), one page at a time. */
    val wearData = MutableLiveData<PendantModel>()
    /** The frames on offer in the frame square, one page at a time. */
    val pendantListData = MutableLiveData<PendantModel>()
    /** The answer to putting the selected frame on. */
    val wearState = MutableLiveData<BasicModel>()
    /** The answer to taking the selected frame off. */
    val removeData = MutableLiveData<BasicModel>()
    /** The frame the user wears, with its expiry. */
    val pendantUserLiveData = MutableLiveData<PendantUserModel>()
    val currentPendant = MutableLiveData<PendantUserModel.Data?>()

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
            launch { PendantCoroutine() }
        }
    }

    /** Loads the frame the user wears into currentPendant. */
    fun fetchPendant() {
        launch(PendantUserLoader(this))
    }

    /** Loads the page `page` of the frame square into pendantListData. */
    fun refreshPendants(showLoading: Boolean) {
        if (showLoading) {
            launchWithLoading { loadPendant() }
        } else {
            launch { loadPendant() }
        }
    }
}
