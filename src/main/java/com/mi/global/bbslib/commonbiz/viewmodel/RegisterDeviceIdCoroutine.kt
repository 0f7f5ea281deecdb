/*
 * Registers this device with the server by a hash of its Android ID and publishes the server's
 * answer in deviceRegisterData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils

suspend fun PostActionViewModel.registerDeviceId() {
    // orEmpty sends an empty string when getAndroidIdHash gives null.
    val responseModel = com.mi.global.bbslib.commonbiz.network.repos.deviceRegisterRequest(CommonUtils.getAndroidIdHash(app).orEmpty())

    deviceRegisterData.value = responseModel
}
