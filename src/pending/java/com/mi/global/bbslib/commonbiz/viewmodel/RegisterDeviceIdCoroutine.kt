package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils

suspend fun PostActionViewModel.registerDeviceId() {
    // The Android ID from CommonUtils identifies the device, and the response must be a
    // BasicModel.
    val responseModel = repo.registerDevice(CommonUtils.getAndroidId(app)) as BasicModel

    deviceRegisterData.value = responseModel
}
