package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo

/**
 * Holds untyped result and list LiveData. isLoading starts as false.
 */
class RecommendViewModel(application: Application, val repo: UserRepo)
    : BaseViewModel2(application) {
    val resultData = MutableLiveData<Any?>()
    val listData = MutableLiveData<Any?>()
    val isLoading = MutableLiveData(false)

}
