/*
 * Holds an account repository and LiveData slots for user and error results; fetchAppConfig runs
 * an AppConfigCoroutine, given this view model, through launch.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.NetworkRepo4

class AccountViewModel(@JvmField val application: Application, repo: NetworkRepo4) :
    BaseViewModel2(application) {

    val accountRepo: NetworkRepo4 = repo

    val userData = MutableLiveData<Any?>()
    val errorData = MutableLiveData<Any?>()

    fun fetchAppConfig() {
        launch { AppConfigCoroutine(this)() }
    }

}
