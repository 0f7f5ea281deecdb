package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.ForumRepository

class RepoLiveDataViewModel(application: Application,val repo: ForumRepository): BaseViewModel2(application) {
    /**
     * Typed as Any, so observers must cast; nothing here enforces a payload type.
     */
    val firstPageResult = MutableLiveData<Any>()
    val searchResult = MutableLiveData<Any>()
    val loadState = MutableLiveData<Any>()
    val errorMessage = MutableLiveData<Any>()
    var isLoading = false
    var pageIndex = 0
}
