/*
 * Saves the push-notification settings in one suspend call. The invoke method sends the close-all
 * flag and the range choice as JSON together with the cached CSRF token. It then publishes the
 * server's reply on the settings view model.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.repos.CsrfRequest
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class NotificationSettingsUpdater(
    private val status: Int,
    private val regionType: Int,
    private val vm: SettingsViewModel
) : suspend () -> Unit {
    /** As the push screen builds it, with the continuation the release build passed along. */
    constructor(status: Int, regionType: Int, vm: SettingsViewModel, continuation: Any?) : this(status, regionType, vm)

    override suspend fun invoke() {
        val json = JSONObject().apply {
            put("close_all_push", status)
            put("is_all_ranges", regionType)
        }
        val body = json.toString().toRequestBody(MediaTypes.jsonMediaType)
        // The token is read from UserCache each time the updater runs.
        val model: BasicModel = vm.repo.CsrfRequest(UserCache.getCsrfToken(), body)
        // A reply without msg posts an empty string, so saveStatus observers never receive null.
        vm.saveStatus.value = model.msg ?: ""
        vm.notificationSettingLiveData.value = model
    }

}
