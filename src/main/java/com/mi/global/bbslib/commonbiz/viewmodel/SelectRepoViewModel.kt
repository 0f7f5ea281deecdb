package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo

/**
 * The repo is exposed as profileRepo, and resultData is untyped so any outcome can be posted.
 */
class SelectRepoViewModel(application: Application, repo: UserRepo) :
    BaseViewModel2(application) {

    val profileRepo: UserRepo = repo

    val resultData = MutableLiveData<Any?>()

}
