/*
 * Fetches user info for a sid, using the refresh or init call chosen by the flag. It stores the
 * serviceToken under "relation_token" and the user's ph under "relation_ph" in default MMKV. On a
 * null user or a failed result, both keys are set to empty strings together, so they never hold
 * values from different fetches. No event is posted.
 */
package com.mi.global.bbslib.commonbiz.utils

import app.user.UserInfo
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.tencent.mmkv.MMKV

internal suspend fun fetchRelationTokenAndLogin(
    refresh: Boolean,
    sid: String
) {
    val result: Result<UserInfo?> = if (refresh) {
        LogUtil.d("LoginUtil", "fetchRelationTokenAndLogin:refresh")
        AccountSessionManager.getUserInfoForSid(sid)
    } else {
        LogUtil.d("LoginUtil", "fetchRelationTokenAndLogin:init")
        AccountSessionManager.getUserInfo(sid)
    }
    // Success and failure are exclusive, so either this block or the one below updates the keys.
    if (result.isSuccess) {
        val userinfo = result.getOrNull()
        if (userinfo != null) {
            val token = userinfo.serviceToken
            LogUtil.d("LoginUtil", "fetchRelationTokenAndLogin:token received")
            MMKV.defaultMMKV().encode("relation_token", token)
            MMKV.defaultMMKV().encode("relation_ph", userinfo.ph)
        } else {
            LogUtil.d("LoginUtil", "fetchRelationTokenAndLogin:\$no token")
            MMKV.defaultMMKV().encode("relation_token", "")
            MMKV.defaultMMKV().encode("relation_ph", "")
        }
    }
    val serviceTokenThrowable = result.exceptionOrNull()
    if (serviceTokenThrowable != null) {
        MMKV.defaultMMKV().encode("relation_token", "")
        MMKV.defaultMMKV().encode("relation_ph", "")
        LogUtil.d("LoginUtil", "fetchRelationTokenAndLogin:\$" + serviceTokenThrowable.message)
    }
}
