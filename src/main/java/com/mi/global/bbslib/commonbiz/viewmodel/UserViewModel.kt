package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.commonbiz.model.EmailStatueModel
import com.mi.global.bbslib.commonbiz.model.ThemeConfigModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity

/**
 * The user state the home screen's fragments share (one per host activity): sign-in and sign-out
 * as they happen (contentLiveData, told by the account session), a title refresh signal, the
 * loading flag, whether the email prompt waits for its timer, and the list refresh signals.
 */
class UserViewModel : ViewModel(), LoginStateListener {

    companion object {
        const val USER_LOGIN = 1
        const val USER_LOGOUT = 2
    }

    /** A sign-in (with what the session hands on: user id, token, security) or a sign-out. */
    data class UserEvent(val action: Int, val name: String = "", val icon: String = "", val oauth: String = "")

    val contentLiveData = MutableLiveData<UserEvent>()

    /** Set when the titles shown for the user should be drawn again. */
    val titleLiveData = MutableLiveData<Unit>()

    val progressLiveData = MutableLiveData<Boolean>()

    /** When set, the email prompt is shown by the timer instead of at once. */
    var delayEmailDialog = false

    val emailStatus = MutableLiveData<EmailStatueModel?>()

    val themeConfigData = MutableLiveData<ThemeConfigModel?>()

    val noticeData = MutableLiveData<Any?>()

    val followData = MutableLiveData<Any?>()

    val stampData = MutableLiveData<Any?>()

    /** The source location the discover list reports its clicks from. */
    val sourceId = MutableLiveData<String>()

    /** The page now shown; the discover list tracks exposure while it is its own page. */
    val resultLiveData = MutableLiveData<String>()

    init {
        AccountSessionManager.addListener(this)
    }

    override fun onLoginSuccess(userId: String?, serviceToken: String?, extra: String?) {
        contentLiveData.postValue(UserEvent(USER_LOGIN, userId ?: "", serviceToken ?: "", extra ?: ""))
    }

    override fun onLogout() {
        contentLiveData.postValue(UserEvent(USER_LOGOUT))
    }

    /** From the welcome prompt: signs in when no one is, else reloads the signed-in user's data. */
    fun getUserInfo(activity: Activity) {
        if (AccountSessionManager.isLoggedIn()) {
            AccountSessionManager.refreshAccountInfo()
        } else {
            (activity as? CommonBaseActivity)?.toLogin()
        }
    }

    override fun onCleared() {
        AccountSessionManager.removeListener(this)
        super.onCleared()
    }
}
