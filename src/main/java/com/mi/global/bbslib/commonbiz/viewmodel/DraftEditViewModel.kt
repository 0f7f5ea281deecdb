package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo

class DraftEditViewModel(application: Application, val draftRepo: UserRepo) :
    BaseViewModel2(application) {
    val draftListLive = MutableLiveData<Any>()
    val editLive = MutableLiveData<Any>()
    /**
     * Starts at false, so observers see no loading state before work begins.
     */
    val loadingLive = MutableLiveData<Boolean>(false)
    val errorLive = MutableLiveData<Any>()
}
