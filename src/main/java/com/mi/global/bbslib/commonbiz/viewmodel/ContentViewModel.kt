package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo

class ContentViewModel(
    application: Application,
    val repo: UserRepo
) : BaseViewModel2(application) {
    /**
     * Starts empty, so no keyword is applied until one is set.
     */
    var searchKeyword = ""
    /**
     * All these holders are typed Any, so observers must cast what they receive.
     */
    val primaryData = MutableLiveData<Any>()

    val detailData = MutableLiveData<Any>()

    val siteData = MutableLiveData<Any>()

    val commentData = MutableLiveData<Any>()

    val ratingData = MutableLiveData<Any>()

}
