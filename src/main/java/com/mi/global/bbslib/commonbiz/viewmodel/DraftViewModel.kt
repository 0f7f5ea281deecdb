package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo

class DraftViewModel(application: Application, val draftRepo: UserRepo) :
    BaseViewModel2(application) {
    /**
     * Both holders are untyped, so observers must cast whatever value is posted.
     */
    val draftsLive = MutableLiveData<Any>()
    val submitResultLive = MutableLiveData<Any>()

    /** The loading flag of the state load (true while it runs), as the bootloader screen observes it. */
    val statusLive: MutableLiveData<Boolean> get() = loading

    /** Loads the unlock state (user/bl-switch/state) into draftsLive, showing loading meanwhile. */
    fun loadFirstSuspend() {
        launchWithLoading { LoadLiveDataBlock(this).invoke() }
    }
}
