package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.XfcActManagementListModel
import com.mi.global.bbslib.commonbiz.network.repos.xfcActManagementCoroutine
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.XfcManagementDetailListModel
import com.mi.global.bbslib.commonbiz.model.XfcManagementListModel
import com.mi.global.bbslib.commonbiz.network.repos.xfcManagementDetailFetch
import com.mi.global.bbslib.commonbiz.network.repos.xfcManagementCoroutine
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import com.mi.global.bbslib.commonbiz.network.repos.deleteXfcActivityRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopicListViewModel(
    application: Application,
    val repo: UserRepo
) : BaseViewModel2(application) {

    // ================== LiveData ==================
    val topicsLiveData = MutableLiveData<XfcManagementListModel?>()
    val loadingLiveData = MutableLiveData<Boolean?>()
    val errorLiveData = MutableLiveData<String?>()
    val refreshLiveData = MutableLiveData<Any?>()

    // ================== 状态 ==================
    val pageSize = 20
    var currentPage = 1
    var hasMore = true
    val subPageSize = 10
    var subPage = 1
    var subHasMore = true

    // ================== 分页请求 ==================
    fun requestPage(isRefresh: Boolean) {
        // Both paths use subPage and subPageSize (10), not currentPage and pageSize (20).
        val page = subPage
        val size = subPageSize
        if (isRefresh) {
            // A refresh runs through launchWithLoading; loading more uses a plain launch.
            launchWithLoading {
                // The managed-club list comes in one page.
                topicsLiveData.value = xfcManagementCoroutine()
            }
        } else {
            launch {
                topicsLiveData.value = xfcManagementCoroutine()
            }
        }
    }

    // ================== 社团申请列表（XfcManagementDetailActivity） ==================
    var page = 1
    val detailLiveData = MutableLiveData<XfcManagementDetailListModel>()

    /** The page `page` of the membership applications to club xfcId, with the loading dialog. */
    fun fetchDetailById(xfcId: Int) {
        launchWithLoading {
            detailLiveData.value = xfcManagementDetailFetch(xfcId, page, pageSize)
            loadingLiveData.value = false
        }
    }

    /** The page `page` of the applications without the dialog (load more, or a refresh at page 1). */
    fun loadMore(xfcId: Int) {
        launch {
            detailLiveData.value = xfcManagementDetailFetch(xfcId, page, pageSize)
            loadingLiveData.value = false
        }
    }

    /** The answer to approving or rejecting an application. */
    /** A page of the user's club activities (page currentPage, 10 a page); a failure carries the server's message. */
    val loadXfcActListLiveData = MutableLiveData<Result<XfcActPage>>()

    /** A removed activity's answer; a failure carries the server's message. */
    val deleteActLiveData = MutableLiveData<Result<Any>>()

    /** Loads page currentPage of the activities the user manages, with the loading dialog when [showLoading]. */
    fun requestXfcActList(showLoading: Boolean) {
        val page = currentPage
        val block: suspend () -> Unit = {
            loadXfcActListLiveData.value = runCatching {
                val answer = xfcActManagementCoroutine(page, subPageSize)
                if (answer.code != 0) throw IllegalStateException(answer.msg)
                XfcActPage(answer.actList?.list.orEmpty().toMutableList())
            }
            // Page 1 has replaced the list: load-more goes on at page 2 (the screen advances past a full later page).
            if (page == 1 && loadXfcActListLiveData.value?.isSuccess == true) currentPage = 2
        }
        if (showLoading) launchWithLoading(block) else launch(block)
    }

    /** Removes [activity] from the activities the user manages; the answer goes to deleteActLiveData. */
    fun removeActivity(activity: XfcActManagementListModel.XfcActivity) {
        launch {
            deleteActLiveData.value = runCatching {
                val answer = withContext(Dispatchers.IO) { deleteXfcActivityRequest(activity.activityId) }
                if (answer.code != 0) throw IllegalStateException(answer.msg)
                answer
            }
        }
    }

    /** A loaded page is shown: the list's refresh has ended. */
    fun refreshComplete() {
        refreshLiveData.value = currentPage
    }

    /** A page failed to load: currentPage, advanced only past loaded pages, still names it, so the next load asks for it again. */
    fun revertPage() {
    }

    /** One page of the activity list as the management screen shows it. */
    class XfcActPage(val activities: MutableList<XfcActManagementListModel.XfcActivity>)

    val auditLiveData = MutableLiveData<BasicModel>()

    /** Approves or rejects the application recordId (agreeRecord); the answer goes to auditLiveData. */
    fun auditRecord(recordId: Int, approve: Boolean) {
        launch { agreeRecord(recordId, approve) }
    }
}
