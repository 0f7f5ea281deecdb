package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.repos.CsrfRequest
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The three parameters are sent as-is under the JSON keys device_id, setting and is_all_ranges.
 */
suspend fun SettingsViewModel.postDeviceSetting(deviceId: String, status: Int, regionType: Int): BasicModel {
        val json = JSONObject()
        json.put("device_id", deviceId)
        json.put("setting", status)
        json.put("is_all_ranges", regionType)
        val body: RequestBody = json.toString().toRequestBody(MediaTypes.jsonMediaType)
        // The CSRF token is read at call time, so a token refreshed before this call is the one
        // sent.
        val requestFetch = repo.CsrfRequest(UserCache.getCsrfToken(), body)
        return requestFetch
    }

/**
 * The device-level change of a push setting (the special events switch while signed out): the
 * switch state goes as the setting, for all regions (as the push prompt sends it); the answer goes
 * through onSettingSaved for that row.
 */
class PostDeviceSettingCoroutine(
    private val deviceId: String,
    private val id: Int,
    private val isOpen: Int,
    private val viewModel: SettingsViewModel,
    continuation: Any?
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.onSettingSaved(viewModel.postDeviceSetting(deviceId, isOpen, 1), id, "opx", isOpen == 1)
    }
}
