package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchPushSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingsViewModel.loadPushSetting(deviceId: String) {
    // The request runs on IO; the result is posted back on the caller's context.
    val result = withContext(Dispatchers.IO) { FetchPushSetting(repo, deviceId)() }
    buildSettings(result)
}

/** Loads the push settings of this device into the settings rows, as the push screen launches it. */
class PushSettingLoadContinuation(
    private val viewModel: SettingsViewModel,
    private val deviceId: String,
    continuation: Any?
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.loadPushSetting(deviceId)
    }
}
