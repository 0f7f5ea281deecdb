package com.mi.global.bbslib.account.repos

import android.os.Bundle
import app.user.UserInfo
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.xiaomi.passport.accountmanager.XiaomiAccountManager
import com.xiaomi.passport.servicetoken.data.XmAccountVisibility
import javax.inject.Inject

/**
 * The account SDK's answers behind sign-in and logout. The calls block: callers run them on
 * Dispatchers.IO.
 */
open class AccountRepository @Inject constructor() {

    private val accountManager: XiaomiAccountManager
        get() = XiaomiAccountManager.get(CommonBaseApplication.getApplication())

    /**
     * The signed-in user with the service token of [sid]; null when no one is signed in. The auth
     * token is the extended one ("serviceToken,security").
     */
    fun getUserInfo(sid: String): UserInfo? {
        val result = accountManager.getServiceToken(CommonBaseApplication.getApplication(), sid) ?: return null
        val authToken = if (result.security == null) result.serviceToken else "${result.serviceToken},${result.security}"
        return UserInfo(result.serviceToken, authToken, result.userId, result.cUserId, result.security, result.ph)
    }

    /** Whether the phone's own account can be used. */
    fun getAccountVisibility(): XmAccountVisibility? = accountManager.getXmAccountVisibility(CommonBaseApplication.getApplication())

    /** Removes the account at logout; the bundle says how it went ("intent", "booleanResult", "errorMessage"). */
    fun removeAccount(): Bundle? = accountManager.removeXiaomiAccount().result

    /** Drops the signed-in account without asking anything. */
    fun clearUserData() {
        accountManager.removeXiaomiAccount()
    }
}
