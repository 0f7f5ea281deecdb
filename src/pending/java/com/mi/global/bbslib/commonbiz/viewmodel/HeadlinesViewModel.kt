package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.HeadlinesHeaderModel
import com.mi.global.bbslib.commonbiz.model.LastThreadsModel
import com.mi.global.bbslib.commonbiz.model.SearchResultTopicModel
import com.mi.global.bbslib.commonbiz.model.UserDataModel
import com.mi.global.bbslib.commonbiz.network.repos.ForumRepository

/**
 * Starts every headlines load at once; each section is delivered through its own LiveData, so
 * sections can arrive in any order.
 */
class HeadlinesViewModel(application: Application, val repo: ForumRepository) :
    BaseViewModel2(application) {

    var headlinesHeader: HeadlinesHeaderModel? = null

    var hasMore: Boolean = false
    val pageSize: Int = 10
    var afterCursor: String = ""
    var firstPage: Boolean = true

    val threadsData = MutableLiveData<Any?>()
    val topicsData = MutableLiveData<Any?>()
    val usersData = MutableLiveData<Any?>()
    val xfcData = MutableLiveData<Any?>()
    val searchData = MutableLiveData<SearchResultTopicModel?>()
    val actionData = MutableLiveData<LastThreadsModel?>()
    val lastThreadsData = MutableLiveData<LastThreadsModel?>()
    val userDataLive = MutableLiveData<UserDataModel?>()

    /**
     * Resets paging to the first page even when isFirstPage is false; isFirstPage only decides
     * whether the loading flag is shown.
     */
    fun refresh(isFirstPage: Boolean) {
        firstPage = true
        afterCursor = ""
        hasMore = false
        loading.value = isFirstPage
        // Once all eight sections have arrived, the loading flag is cleared.
        headlinesHeader = HeadlinesHeaderModel(
            8, {
                loading.value = false
            });
        // Each launch runs independently, so one failing section does not cancel the others.
        launch { HeadlinesContinuation(this)() }
        launch { fetchAlbumData() }
        launch { LoadTopics(5, "", "hot") }
        // Paging state is taken now, not when the coroutine runs.
        val after = afterCursor
        val more = hasMore
        launch { RecommendListCoroutine(pageSize, after, more) }
        launch { LoadPopularForumsCoroutine(this) }
        launch { headlinesLoadCoroutine(this) }
        launch { HeadlinesXwdFetcher(this).fetch() }
    }
}
