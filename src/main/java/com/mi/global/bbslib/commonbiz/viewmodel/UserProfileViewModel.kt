/*
 * Keeps a profile screen's observable state in LiveData fields. submitHomeTab starts
 * submitEmptyLoad in a coroutine and hands it this view model.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.AdListModel
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.repos.NetworkHolder

class UserProfileViewModel(
    application: Application,
    val repo: NetworkHolder
) : BaseViewModel2(application) {

    val profileData = MutableLiveData<BasicModel?>()
    val followState = MutableLiveData<AdListModel?>()
    val countData = MutableLiveData<Any>()
    /**
     * Starts as an empty string, so observers receive a value before any search.
     */
    val keywordData = MutableLiveData("")
    var searchText: String = ""

    /** The home page's floating ads (followState). */
    fun submitHomeTab() {
        launch { submitEmptyLoad(this) }
    }
}
