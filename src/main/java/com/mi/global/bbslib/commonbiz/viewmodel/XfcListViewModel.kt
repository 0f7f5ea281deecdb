package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.XfcListWithActInfoModel
import com.mi.global.bbslib.commonbiz.network.repos.NetworkRepo3
import com.mi.global.bbslib.commonbiz.network.repos.XfcActivityEditCoroutine
import com.mi.global.bbslib.commonbiz.model.EditXfcActResultModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.XfcActivityEditModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.net.URLEncoder

class XfcListViewModel(application: Application, val repo: NetworkRepo3) :
    BaseViewModel2(application) {

    /**
     * Null until a list is assigned; readers must handle the empty state.
     */
    var currentList: XfcListWithActInfoModel? = null

    val listData = MutableLiveData<Any>()
    val actInfoData = MutableLiveData<Any>()
    val errorData = MutableLiveData<Any>()

    /** The edit screen's loading dialog follows this (the view model's loading flag). */
    val loadingLiveData: MutableLiveData<Boolean> get() = loading

    /** The saved activity's answer (a failure: the server's message or the exception). */
    val addActLiveData = MutableLiveData<Result<EditXfcActResultModel>>()

    /** The activity picture's upload answer; the save follows a success. */
    val uploadImageLiveData = MutableLiveData<Result<ImagesUploadModel>>()

    /** A deleted activity's answer (no delete call exists in the API interfaces; nothing posts it yet). */
    val deleteActivityLiveData = MutableLiveData<Result<Any>>()

    /**
     * The edit screen's submit: a picked picture file is uploaded first (uploadImageLiveData, the
     * model then carries its URL), else the activity is saved at once.
     */
    fun editActivity(activityId: Long, model: XfcActivityEditModel) {
        val file = model.file ?: return saveActivity(activityId, model)
        launch {
            uploadImageLiveData.value = runCatching {
                val part = MultipartBody.Part.createFormData(
                    "image[]", URLEncoder.encode(file.name, "UTF-8"), file.asRequestBody("image/*".toMediaType())
                )
                val answer = withContext(Dispatchers.IO) {
                    repo.network.awaitCall(repo.network.commonApiService2.uploadMiddleImages(listOf(part)))
                }
                val url = answer.data?.image_list?.firstOrNull()?.url
                if (answer.code != 0 || url.isNullOrBlank()) throw IllegalStateException(answer.msg)
                model.file = null
                model.image = url
                answer
            }
        }
    }

    /** Saves the activity (a new one for an id below 0) through the edit call; the answer goes to addActLiveData. */
    fun saveActivity(activityId: Long, model: XfcActivityEditModel) {
        launch {
            addActLiveData.value = runCatching {
                val answer = XfcActivityEditCoroutine(model, activityId)()
                if (answer.code != 0) throw IllegalStateException(answer.msg)
                answer
            }
        }
    }

    /** Loads the clubs the activity can be synced to and, for an existing activity, its info (into currentList, then listData). */
    fun requestActList(activityId: Long) {
        val existing = activityId > 0
        currentList = XfcListWithActInfoModel(if (existing) 2 else 1) { listData.value = currentList }
        launchWithLoading {
            XfcListContinuation(this)
            if (existing) XfcActInfoCoroutine(this, activityId)()
        }
    }

}
