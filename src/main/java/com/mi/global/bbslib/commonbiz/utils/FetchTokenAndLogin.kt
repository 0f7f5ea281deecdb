/*
 * Turns an account session lookup into a shop login. It fetches user info for the given sid, using
 * the refresh variant when refresh is set. It then stores a login session built from the returned
 * token and security value, or logs the shop out when the lookup fails or returns no user.
 */
package com.mi.global.bbslib.commonbiz.utils

import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonui.utils.SpUtils
import com.mi.global.shop.app.ShopApp
import app.shop.login.LoginSession
import app.user.UserInfo
import com.mi.global.bbslib.commonbiz.CommonBaseApplication

object FetchTokenAndLogin {

    suspend fun fetchTokenAndLogin(refresh: Boolean, sid: String?, userId: String) {
        val result = if (refresh) {
            // The sid must be non-null here; the !! throws before any login or logout is
            // attempted.
            AccountSessionManager.getUserInfoForSid(sid!!)
        } else {
            AccountSessionManager.getUserInfo(sid!!)
        }
        fun doLogin(userInfo: UserInfo?) {
            if (userInfo == null) {
                ShopApp.onLogout()
                return
            }
            val loginSession =
                LoginSession(userInfo.serviceToken, userInfo.security, userId, sid)
            CommonBaseApplication.getApplication()
            ShopApp.setLoginData(refresh, userId, loginSession)
        }
        result.onSuccess {
            doLogin(it)
        }
        result.onFailure {
            ShopApp.onLogout()
            LogUtil.d("ShopSdkUtil", "fetchTokenAndLogin error: " + it.message)
        }
    }
}
