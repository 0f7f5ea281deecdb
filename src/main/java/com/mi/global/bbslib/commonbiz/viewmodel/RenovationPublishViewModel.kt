package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.PublishParam
import com.mi.global.bbslib.commonbiz.network.repos.PostRepository
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class RenovationPublishViewModel(
    application: Application,
    repo: PostRepository,
) : BaseViewModel2(application) {
    val repository = repo

    val publishState = MutableLiveData<Any?>(null)
    val uploadState = MutableLiveData<Any>()
    val submitState = MutableLiveData<Any>()
    val renovationState = MutableLiveData<Any?>(null)
    val edmState = MutableLiveData<Any?>(null)

    val toastMessage = MutableLiveData<Any>()
    val loadingState = MutableLiveData<Any>()
    val status = MutableLiveData<RenovationStatus>(RenovationStatus.NONE)
    val eventState = MutableLiveData<Any>()
    val joinState = MutableLiveData<Any>()

    val publishParam = MutableLiveData<PublishParam>()

    var draftTitle = ""
    var draftContent = ""
    var draftTag = ""
    var draftLink = ""
    val extraParams = LinkedHashMap<String, Any?>()
    var draftTime: Long = 0
    var formParams = ""
    var pendingStep = 0

    /**
     * Returns the input unchanged unless the post can join an event and renovation params exist;
     * otherwise adds an email_info object to the JSON.
     */
    fun addEmailInfo(save: String): String {
        val value = publishParam.value
        val value2 = value?.renovationParam
        if (isJoinable() && value2 != null) {
            // Throws if the input is not a JSON object.
            val info = JSONObject(save)
            // Flags are sent as 1 (enabled) or 2 (disabled).
            val emailInfo =
                JSONObject().apply {
                    // Only type 4 sends the existing email record id.
                    if (getType() == 4) {
                        put("id", value2.emailId)
                    }
                    put("event_id", value2.eventId)
                    put("user_email", value2.edmEmail)
                    put("tc_enable", if (value2.tcEnable) 1 else 2)
                    put("edm_enable", if (value2.edmEnable) 1 else 2)
                }
            info.put("email_info", emailInfo)
            return info.toString()
        }
        return save
    }

    /**
     * Returns 0 when no params or renovation params are set.
     */
    fun getType(): Int {
        val value2 = publishParam.value?.renovationParam
        return value2?.type ?: 0
    }

    /**
     * Every setter is a no-op while publishParam or its renovationParam is null, since copy is
     * only called on a non-null value.
     */
    fun setClickJoin(value: Boolean) {
        val current = publishParam.value?.renovationParam
        publishParam.value =
            publishParam.value?.copy(
                renovationParam =
                    current?.copy(
                        clickJoin = value,
                    ),
            )
    }

    fun setFormTitle(
        title: String,
        titleEnabled: Boolean,
    ) {
        val current = publishParam.value?.renovationParam
        publishParam.value =
            publishParam.value?.copy(
                renovationParam =
                    current?.copy(
                        formTitle = title,
                        formTitleEnabled = titleEnabled,
                    ),
            )
    }

    fun setFormUrl(value: String) {
        val current = publishParam.value?.renovationParam
        publishParam.value =
            publishParam.value?.copy(
                renovationParam =
                    current?.copy(
                        formUrl = value,
                    ),
            )
    }

    fun setEdmEnable(value: Boolean) {
        val current = publishParam.value?.renovationParam
        publishParam.value =
            publishParam.value?.copy(
                renovationParam =
                    current?.copy(
                        edmEnable = value,
                    ),
            )
    }

    fun setTcEnable(value: Boolean) {
        val current = publishParam.value?.renovationParam
        publishParam.value =
            publishParam.value?.copy(
                renovationParam =
                    current?.copy(
                        tcEnable = value,
                    ),
            )
    }

    fun getEventId(): Int = publishParam.value?.renovationParam?.eventId ?: 0

    fun getFormUrl(): String = publishParam.value?.renovationParam?.formUrl ?: ""

    /**
     * True only when the user clicked join and the event id is positive; missing params give
     * false.
     */
    fun isJoinable(): Boolean =
        (
            publishParam.value?.renovationParam
                ?.let { isJoinable ->
                    isJoinable.clickJoin && isJoinable.eventId > 0
                } == true
            )

    /**
     * formParams keeps the JSON with email info added, so later reads see what was sent.
     */
    fun saveRenovationFormRaw(save: String) {
        formParams = addEmailInfo(save)
        val jsonUtf8MediaType = MediaTypes.jsonUtf8MediaType
        val body = formParams.toRequestBody(jsonUtf8MediaType)
        // Read before launching, so the request uses the token current at call time.
        val token = UserCache.getCsrfToken()
        launchWithLoading {
            renovationShortContent(this, body, token)
        }
    }

    /**
     * Sends the JSON as given, without adding email info.
     */
    fun submitPublishJson(save: String) {
        val jsonUtf8MediaType = MediaTypes.jsonUtf8MediaType
        val body = save.toRequestBody(jsonUtf8MediaType)
        val token = UserCache.getCsrfToken()
        launchWithLoading {
            ShortContentDraftSubmitter(this, body, token)()
        }
    }

    /**
     * Like submitPublishJson, the body is not passed through addEmailInfo.
     */
    fun submitRenovationJson(save: String) {
        val body = save.toRequestBody(MediaTypes.jsonUtf8MediaType)
        val token = UserCache.getCsrfToken()
        launchWithLoading {
            renovationShortContent(this, body, token)
        }
    }

    /**
     * Same payload as saveRenovationFormRaw but sent through a different coroutine.
     */
    fun saveRenovationFormJson(save: String) {
        formParams = addEmailInfo(save)
        val jsonUtf8MediaType = MediaTypes.jsonUtf8MediaType
        val body = formParams.toRequestBody(jsonUtf8MediaType)
        val token = UserCache.getCsrfToken()
        launchWithLoading {
            PostShortContentCoroutine2(this, body, token).load()
        }
    }
}
