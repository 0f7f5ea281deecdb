package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.NetworkRepository3

class NotificationViewModel(application: Application, val repo: NetworkRepository3) :
    BaseViewModel2(application) {
    /**
     * Both data holders start with a null value, so observers must handle null before any load has
     * posted a result.
     */
    val dataLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val secondaryDataLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    /**
     * Starts as false rather than null, so a first observer receives false immediately.
     */
    val flagLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)

}
