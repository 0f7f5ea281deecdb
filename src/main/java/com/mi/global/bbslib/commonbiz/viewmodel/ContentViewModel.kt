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

    /** The user repository under the name the chat calls read it by. */
    val repository: UserRepo get() = repo
    /**
     * All these holders are typed Any, so observers must cast what they receive.
     */
    val primaryData = MutableLiveData<Any>()

    val detailData = MutableLiveData<Any>()

    val siteData = MutableLiveData<Any>()

    val commentData = MutableLiveData<Any>()

    val ratingData = MutableLiveData<Any>()

    /** The chat's settings (chat/user-setting for the chat partner) into ratingData. */
    fun fetchChatSettings() {
        launch { fetchString() }
    }

    /** Clears the conversation's messages (chat/del, is_del_chat false) into primaryData. */
    fun clearChatHistory() {
        launchWithLoading { UserProfileLoadCoroutine(this) }
    }

    /** Deletes the whole conversation (chat/del, is_del_chat true) into detailData. */
    fun deleteChat() {
        launchWithLoading(LoadIntoLiveDataLambda(this))
    }
}
