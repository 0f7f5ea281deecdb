package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.NotifyListModel
import com.mi.global.bbslib.commonbiz.model.PushSettingModel
import com.mi.global.bbslib.commonui.StringResourceIds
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
    /** True once the push settings rows (settings) are loaded. */
    val settingsLoading = MutableLiveData<Boolean>()
    val settingsState = MutableLiveData<Any?>()
    /** The server's message on saving the master push switch. */
    val saveStatus = MutableLiveData<String>()
    /** A changed push settings row with the state it has after the server's answer. */
    val settingResult = MutableLiveData<NotifyListModel.Data.NotifyItem?>()
    /** The server's message when a push setting was not saved. */
    val settingError = MutableLiveData<String?>()
    val pushSetting = MutableLiveData<PushSettingModel>()
    /** The server's answer to saving one push settings row. */
    val settingAnswer = MutableLiveData<BasicModel>()
    /** The server's answer to saving the master push switch. */
    val notificationSettingLiveData = MutableLiveData<BasicModel>()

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
        val id = settings.firstOrNull { it.key == settingType }?.id ?: 0
        launchWithLoading { onSettingSaved(PostCsrfCoroutine(this, csrfToken, body), id, settingType, notice == 1) }
    }

    /** The rows of the push settings list, built from the last loaded push settings. */
    var settings: MutableList<NotifyListModel.Data.NotifyItem> = ArrayList()

    /**
     * The answer to changing the row with this id and key: accepted (code 0), the row comes back
     * with the new state; refused, it comes back with the state it had and the message goes to
     * settingError.
     */
    fun onSettingSaved(result: BasicModel, id: Int, key: String, isOpen: Boolean) {
        val item = settings.firstOrNull { it.id == id && it.key == key }
        settingAnswer.value = result
        if (result.code == 0) {
            settingResult.value = item?.copy(isOpen = isOpen)
        } else {
            settingResult.value = item?.copy(isOpen = !isOpen)
            settingError.value = result.msg
        }
    }

    /**
     * The push settings rows: the push section (its title, the master switch "All", replies,
     * followers, messages, special events) and the site section (its title, batch messages). The
     * master switch is on only when every push kind and the check-in reminder are on.
     */
    fun buildSettings(model: PushSettingModel) {
        val data = model.data ?: return
        val app = getApplication<Application>()
        val list = ArrayList<NotifyListModel.Data.NotifyItem>()
        list.add(NotifyListModel.Data.NotifyItem(1, app.getString(StringResourceIds.str_reply_push), data.reply_setting, "reply", itemType = 1))
        list.add(NotifyListModel.Data.NotifyItem(2, app.getString(StringResourceIds.str_follower_push), data.followed_setting, "followed", itemType = 1))
        list.add(NotifyListModel.Data.NotifyItem(3, app.getString(StringResourceIds.str_message_push), data.msg_setting, "personMsg", itemType = 1))
        list.add(NotifyListModel.Data.NotifyItem(4, app.getString(StringResourceIds.str_special_events), data.opx_setting, "opx", itemType = 1))
        val allEnabled = if (list.all { it.status == 1 } && data.check_in_remind_status == 1) 1 else 0
        list.add(0, NotifyListModel.Data.NotifyItem(0, app.getString(StringResourceIds.str_message_type_push), allEnabled, "", itemType = 0))
        list.add(1, NotifyListModel.Data.NotifyItem(1, app.getString(StringResourceIds.str_message_all), allEnabled, "All", itemType = 1))
        list.add(NotifyListModel.Data.NotifyItem(0, app.getString(StringResourceIds.str_message_type_site), allEnabled, "", itemType = 0))
        list.add(NotifyListModel.Data.NotifyItem(1, app.getString(StringResourceIds.str_special_events), data.batch_msg_setting, "batchMsg", itemType = 2))
        settings = list
        settingsLoading.value = true
    }
}
