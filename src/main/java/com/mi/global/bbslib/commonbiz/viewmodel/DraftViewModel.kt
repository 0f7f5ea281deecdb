package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.DraftListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.SubmitWithToken
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class DraftViewModel(application: Application, val draftRepo: UserRepo) :
    BaseViewModel2(application) {
    /**
     * Both holders are untyped, so observers must cast whatever value is posted.
     */
    val draftsLive = MutableLiveData<Any>()
    val submitResultLive = MutableLiveData<Any>()

    /** The loading flag of the state load (true while it runs), as the bootloader screen observes it. */
    val statusLive: MutableLiveData<Boolean> get() = loading

    /** Loads the unlock state (user/bl-switch/state) into draftsLive, showing loading meanwhile. */
    fun loadFirstSuspend() {
        launchWithLoading { LoadLiveDataBlock(this).invoke() }
    }

    // The draft list screen (MyDraftActivity): paging state, the page answers and the delete answer.
    /** The after-cursor of the next page ("" = the first page). */
    var cursor: String = ""
    var hasMore: Boolean = true
    /** Run when the delete answer arrives (the screen sets it before each delete). */
    var deleteCallback: (() -> Unit)? = null
    /** Each loaded page of drafts (the list answer as the server sends it). */
    val draftList = MutableLiveData<DraftListModel>()
    /** How many drafts the last loaded page brought. */
    val draftTaskCount = MutableLiveData<Int>()
    /** The answer of a draft delete. */
    val deleteRes = MutableLiveData<BasicModel>()
    /** True while a first/refresh load runs. */
    val loadingState = MutableLiveData<Boolean>()
    /** Posted when a load-more page has arrived. */
    val loadMoreChange = MutableLiveData<Boolean>()

    /**
     * Loads one page of drafts after the given cursor (draft/list); the screen's draftList observer
     * moves cursor/hasMore with each page. Guess: 10 drafts a page.
     */
    fun loadDraftList(after: String, isFirst: Boolean) {
        if (isFirst) loadingState.value = true
        launch {
            try {
                val page = withContext(Dispatchers.IO) {
                    draftRepo.network.awaitCall(ApiServices.getMeApiService2().getDraftList(10, after.ifEmpty { null }))
                }
                draftList.value = page
                draftTaskCount.value = page.data?.records?.size ?: 0
            } finally {
                loadingState.value = false
                if (after.isNotEmpty()) loadMoreChange.value = hasMore
            }
        }
    }

    /** Deletes a draft (draft/del with {"aid": id}, as the publish screen deletes one); the answer goes to deleteRes. */
    fun deleteDraft(id: Long) {
        launch {
            val csrfToken = UserCache.getCsrfToken()
            val body = JSONObject().put("aid", id).toString().toRequestBody(MediaTypes.jsonMediaType)
            deleteRes.value = withContext(Dispatchers.IO) { SubmitWithToken(draftRepo, body, csrfToken).invoke() }
        }
    }
}
