package com.mi.global.bbslib.commonbiz.utils

import androidx.media3.common.s0_2
import app.user.UserInfo
import app.event.ImageRankTokenEvent
import com.google.android.gms.internal.mlkit_code_scanner.h7
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus

/**
 * Loads user info for sid, freshly when refresh is true, and stores its service token under
 * "imagery_awards_token".
 */
internal suspend fun fetchImageTokenAndLogin(
    refresh: Boolean,
    sid: String
) {
    val result: Result<UserInfo?> = if (refresh) {
        h7.b("LoginUtil", "fetchImageTokenAndLogin:refresh")
        AccountSessionManager.getUserInfoForSid(sid)
    } else {
        h7.b("LoginUtil", "fetchImageTokenAndLogin:init")
        AccountSessionManager.getUserInfo(sid)
    }
    if (result.isSuccess) {
        val userinfo = result.getOrNull()
        if (userinfo != null) {
            val token = userinfo.serviceToken
            h7.b("LoginUtil", "fetchImageTokenAndLogin:token received")
            MMKV.defaultMMKV().encode("imagery_awards_token", token)
            EventBus.getDefault().post(ImageRankTokenEvent( token))
        } else {
            h7.b("LoginUtil", "fetchImageTokenAndLogin: no token")
            // A success with no user clears the stored token, so no stale value survives; no event
            // is posted then.
            MMKV.defaultMMKV().encode("imagery_awards_token", "")
        }
    }
    val serviceTokenThrowable = result.exceptionOrNull()
    if (serviceTokenThrowable != null) {
        // A failure also clears the token; this check and the success branch never both run.
        MMKV.defaultMMKV().encode("imagery_awards_token", "")
        s0_2.C("refreshImageAuthToken: ", serviceTokenThrowable.message, "LoginUtil")
    }
}
