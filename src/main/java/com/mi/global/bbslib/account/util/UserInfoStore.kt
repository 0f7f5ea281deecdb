package com.mi.global.bbslib.account.util

import app.user.UserInfo
import com.mi.global.bbslib.commonui.utils.SpUtils

/**
 * Keeps the signed-in user's ids and tokens in the preferences the requests read (pref_uid,
 * pref_c_uid, pref_service_token, pref_extended_token).
 */
object UserInfoStore {

    fun save(userInfo: UserInfo) {
        SpUtils.pref.edit()
            .putString("pref_uid", userInfo.userId)
            .putString("pref_c_uid", userInfo.cUserId)
            .putString("pref_service_token", userInfo.serviceToken)
            .putString("pref_extended_token", userInfo.authToken ?: "")
            .apply()
    }

    fun clear() {
        SpUtils.pref.edit()
            .remove("pref_uid")
            .remove("pref_c_uid")
            .remove("pref_service_token")
            .remove("pref_extended_token")
            .apply()
    }
}
