/*
 * Fetches push settings for the device id given at construction from the me API service,
 * suspending until the PushSettingModel comes back.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.PushSettingModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

class FetchPushSetting constructor(
    private val userRepo: UserRepo,
    private val deviceId: String
) {
    suspend operator fun invoke(): PushSettingModel {
        return ApiServices.getMeApiService().getPushSettings(deviceId).awaitCall()
    }
}
