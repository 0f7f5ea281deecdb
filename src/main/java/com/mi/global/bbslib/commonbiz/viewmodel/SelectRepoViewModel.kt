package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import com.mi.global.bbslib.commonbiz.network.repos.levelDetailsFetch

/**
 * The repo is exposed as profileRepo, and resultData is untyped so any outcome can be posted.
 */
class SelectRepoViewModel(application: Application, repo: UserRepo) :
    BaseViewModel2(application) {

    val profileRepo: UserRepo = repo

    val resultData = MutableLiveData<Any?>()

    /** A growth level's tasks and unlocks (points/detail/list, the level-details API) into resultData. */
    fun getLevelTasks(level: Int) {
        launch { resultData.value = levelDetailsFetch(level) }
    }

}
