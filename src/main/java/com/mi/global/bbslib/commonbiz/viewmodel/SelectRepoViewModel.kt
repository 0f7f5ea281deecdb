package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import com.mi.global.bbslib.commonbiz.network.repos.levelTasksFetch

/**
 * The repo is exposed as profileRepo, and resultData is untyped so any outcome can be posted.
 */
class SelectRepoViewModel(application: Application, repo: UserRepo) :
    BaseViewModel2(application) {

    val profileRepo: UserRepo = repo

    val resultData = MutableLiveData<Any?>()

    /** A growth level's tasks and unlocks (points/level/task-list) into resultData; a failed answer posts nothing. */
    fun getLevelTasks(level: Int) {
        launch {
            val model = levelTasksFetch(level)
            if (model.code == 0) resultData.value = model.data
        }
    }

}
