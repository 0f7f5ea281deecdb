/*
 * Holds the profile screen's page counter and LiveData; refresh launches GrowthTaskCoroutine with
 * this view model.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo

class ProfileViewModel(
    application: Application,
    val repo: UserRepo
) :
    BaseViewModel2(application) {
    /**
     * Paging starts at 0.
     */
    var pageNo = 0
    val userData = MutableLiveData<Any?>()
    val profileData = MutableLiveData<Any?>()
    private val signState = MutableLiveData<Any?>()

    fun refresh() {
        launch { GrowthTaskCoroutine(this) }
    }
}
