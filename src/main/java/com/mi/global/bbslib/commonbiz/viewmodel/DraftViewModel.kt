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

}
