package com.mi.global.bbslib.postdetail.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.repos.fetchEventUsers
import com.mi.global.bbslib.postdetail.event.UserItemDiffModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The event ("activity") thread's view model as the event screens read it: the applicants of an
 * event, page by page, and the result of a sign-up.
 */
class ActivityViewModel(application: Application) : BaseViewModel(application) {
    /** The applicants shown so far; each page is added to the ones before it. */
    val eventUsers = MutableLiveData<List<UserItemDiffModel>>()
    val submitResult = MutableLiveData<BasicModel?>()
    /** The post detail's event result (joining or leaving the event the post carries). */
    val eventData = MutableLiveData<BasicModel?>()

    val pageSize = 20

    /** The events list's page being loaded (LoadActivityListCoroutine); 1 replaces the list. */
    var activityPage = 1
    /** Whether the events list has a page after the last one loaded. */
    var hasMore = false
    /** The events of the last page loaded (LoadActivityListCoroutine). */
    val activityList = MutableLiveData<List<com.mi.global.bbslib.commonbiz.model.ActivityListModel.Data.ActivityItem>>()
    /** True while a request with loading runs; false when it ends. */
    val loading: MutableLiveData<Boolean> get() = loadingState
    var page = 1
    var total = 0L

    /** Joins the event the post carries (event/apply with the post's aid); the result goes to [eventData]. */
    fun applyEvent(aid: Long) {
        val body = JSONObject().put("aid", aid).toString().toRequestBody(MediaTypes.jsonMediaType)
        launchRequest {
            eventData.value = withContext(Dispatchers.IO) { ApiServices.awaitCall(ApiServices.eventApiService.applyEvent(body)) }
        }
    }

    /** Leaves the event the post carries; the result goes to [eventData]. */
    fun cancelEvent(aid: Long) {
        val body = JSONObject().put("aid", aid).toString().toRequestBody(MediaTypes.jsonMediaType)
        launchWithLoading {
            eventData.value = withContext(Dispatchers.IO) { ApiServices.awaitCall(ApiServices.eventApiService.cancelEvent(body)) }
        }
    }

    /** First page of the event's applicants; the list starts again. */
    fun loadEventUsers(aid: Long) {
        page = 1
        load(aid)
    }

    /** The next page of the event's applicants. */
    fun load(aid: Long) {
        val current = page
        launchWithLoading {
            val model = withContext(Dispatchers.IO) { fetchEventUsers(pageSize, current, aid) }
            if (model.code == 0) {
                total = model.data.total.toLong()
                val rows = model.data.records.orEmpty().map { UserItemDiffModel(it) }
                eventUsers.value = if (current == 1) rows else eventUsers.value.orEmpty() + rows
                page = current + 1
            }
        }
    }
}
