/*
 * Fetches user info for a sid, using getUserInfoForSid when refresh is true and getUserInfo
 * otherwise. On success it stores the serviceToken under "imagery_awards_token" in default MMKV
 * and posts an ImageRankTokenEvent with it. A null user or a failed result instead stores an empty
 * string.
 */
package com.mi.global.bbslib.commonbiz.utils

import app.user.UserInfo
import app.event.ImageRankTokenEvent
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus

internal suspend fun fetchImageTokenAndLogin(
    refresh: Boolean,
    sid: String
) {
    val result: Result<UserInfo?> = if (refresh) {
        LogUtil.d("LoginUtil", "fetchImageTokenAndLogin:refresh")
        AccountSessionManager.getUserInfoForSid(sid)
    } else {
        LogUtil.d("LoginUtil", "fetchImageTokenAndLogin:init")
        AccountSessionManager.getUserInfo(sid)
    }
    if (result.isSuccess) {
        val userinfo = result.getOrNull()
        if (userinfo != null) {
            val token = userinfo.serviceToken
            LogUtil.d("LoginUtil", "fetchImageTokenAndLogin:token received")
            MMKV.defaultMMKV().encode("imagery_awards_token", token)
            EventBus.getDefault().post(ImageRankTokenEvent( token))
        } else {
            LogUtil.d("LoginUtil", "fetchImageTokenAndLogin: no token")
            // No event is posted here, so listeners only hear about non-null users.
            MMKV.defaultMMKV().encode("imagery_awards_token", "")
        }
    }
    // A Result is either success or failure, so only one of these two blocks runs.
    val serviceTokenThrowable = result.exceptionOrNull()
    if (serviceTokenThrowable != null) {
        MMKV.defaultMMKV().encode("imagery_awards_token", "")
        LogUtil.d("LoginUtil", "refreshImageAuthToken: " + serviceTokenThrowable.message)
    }
}
