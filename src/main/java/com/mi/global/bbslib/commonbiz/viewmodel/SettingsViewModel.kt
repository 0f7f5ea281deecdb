package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.PushSettingModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class SettingsViewModel(
    application: Application,
    val repo: UserRepo
) :
    BaseViewModel2(application) {
    val settingsLoading = MutableLiveData<Any>()
    val settingsState = MutableLiveData<Any?>()
    val saveStatus = MutableLiveData<Any>()
    val settingResult = MutableLiveData<Any?>()
    val settingError = MutableLiveData<Any?>()
    val pushSetting = MutableLiveData<PushSettingModel>()

    /** The push settings of this device (by its id), for the push prompt. */
    fun fetchPushSetting(deviceId: String) {
        launch { pushSetting.value = ApiServices.awaitCall(ApiServices.getMeApiService().getPushSettings(deviceId)) }
    }

    /**
     * notice becomes setting_value and type becomes is_all_ranges; both are sent as JSON numbers.
     */
    fun updateSetting(notice: Int, type: Int, settingType: String) {
        val jsonParams = JSONObject()
        jsonParams.put("setting_type", settingType)
        jsonParams.put("setting_value", notice)
        jsonParams.put("is_all_ranges", type)
        // The body is JSON text, e.g. {"setting_type":"x","setting_value":1,"is_all_ranges":0}.
        val body = jsonParams.toString().toRequestBody(MediaTypes.jsonMediaType)
        val csrfToken = UserCache.getCsrfToken()
        // Unlike the other launches, this one goes through the loading wrapper.
        launchWithLoading { PostCsrfCoroutine(this, csrfToken, body) }
    }
}
