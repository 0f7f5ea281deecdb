package com.mi.global.bbslib.commonbiz.reciever

import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.network.repos.deviceRegisterRequest
import com.mi.global.bbslib.commonbiz.utils.AppSettings
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.xiaomi.mipush.sdk.MiPushClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The push registration of this install. Once the push service has registered it (the "register"
 * command result), sync ties it to the signed-in user (the alias) and to the region's topic, and
 * report tells the server about the device.
 */
object PushRegistry {

    @Volatile
    var isRegistered: Boolean = false

    /** Sets the signed-in user's id as the alias (none while signed out) and subscribes the region's topic. */
    fun sync() {
        val app = CommonBaseApplication.instance
        val userId = AccountSessionManager.userId
        if (userId.isNotEmpty()) {
            MiPushClient.setCommand(app, "set-alias", userId, null)
        }
        // The topic as the receiver names it: the Arab regions share "arab", and "gb" is "uk".
        val region = AppSettings.getArabLocale().orEmpty()
        MiPushClient.setCommand(app, "subscribe-topic", "globalcommunity_" + if ("gb".equals(region, ignoreCase = true)) "uk" else region, null)
    }

    /** Reports the device to the server (the device register call); [type] 1 follows a registration. */
    fun report(type: Int) {
        val app = CommonBaseApplication.instance
        app.applicationScope.launch(Dispatchers.IO) {
            runCatching { deviceRegisterRequest(CommonUtils.getAndroidIdHash(app).orEmpty()) }
        }
    }
}
