package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesHeaderModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesRecommendListModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesSectionItem
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper
import com.mi.global.bbslib.commonbiz.model.feedRowType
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

    // The home list as the feed adapter shows it: section rows, then the recommended posts.
    val headlinesData = MutableLiveData<List<PostListItemWrapper>>()
    // true while a pull-to-refresh load runs.
    val refreshing = MutableLiveData<Boolean>()
    // A next page of recommended posts failed.
    val loadFailed = MutableLiveData<Boolean>()
    // The recommend page just loaded; the screen works out the paging state from it.
    val recommendList = MutableLiveData<HeadlinesRecommendListModel?>()
    var canLoadMore: Boolean = true
    var lastAfter: String = ""
    var recommendStatus: Boolean = false
    private val rows = ArrayList<PostListItemWrapper>()

    /**
     * Resets paging to the first page even when isFirstPage is false; isFirstPage only decides
     * whether the loading flag is shown.
     */
    fun refresh(isFirstPage: Boolean) {
        firstPage = true
        afterCursor = ""
        hasMore = false
        loading.value = isFirstPage
        // Once all eight sections have arrived (a failed one as empty), the loading flag is cleared.
        headlinesHeader = HeadlinesHeaderModel(
            8, {
                loading.value = false
                onHeaderLoaded()
            });
        // Each launch runs independently, so one failing section does not cancel the others.
        launch { runCatching { HeadlinesContinuation(this)() }.onFailure { headlinesHeader?.bannerData = null; headlinesHeader?.featureData = null } }
        launch { runCatching { fetchAlbumData() }.onFailure { headlinesHeader?.albumItemsData = null } }
        launch { runCatching { LoadTopics(5, "", "hot") }.onFailure { headlinesHeader?.topicsData = null } }
        // Paging state is taken now, not when the coroutine runs.
        val after = afterCursor
        val more = hasMore
        launch { runCatching { RecommendListCoroutine(pageSize, after, more) }.onFailure { headlinesHeader?.recommendListData = null } }
        launch { runCatching { LoadPopularForumsCoroutine(this) }.onFailure { headlinesHeader?.popularForumsData = null } }
        launch { runCatching { headlinesLoadCoroutine(this) }.onFailure { headlinesHeader?.moreFeatureData = null } }
        launch { runCatching { HeadlinesXwdFetcher(this).fetch() }.onFailure { headlinesHeader?.xwdItemsData = null } }
    }

    /**
     * Loads the sections and the first recommend page again; first is the initial load (with the
     * loading view), otherwise a pull-to-refresh.
     */
    fun loadRecommendList(first: Boolean) {
        canLoadMore = true
        lastAfter = ""
        recommendStatus = false
        refreshing.value = !first
        refresh(first)
    }

    /**
     * Loads the recommend page after lastAfter and appends its posts to the list.
     */
    fun fetchData() {
        val after = lastAfter
        val status = recommendStatus
        launch {
            val model = try {
                repo.fetchTopics(pageSize, after, status)
            } catch (e: Exception) {
                loadFailed.value = true
                return@launch
            }
            addRecords(model.data?.records)
            headlinesData.value = ArrayList(rows)
            recommendList.value = model
        }
    }

    private fun onHeaderLoaded() {
        val header = headlinesHeader ?: return
        rows.clear()
        addSection(101, header.bannerData)
        addSection(102, header.featureData)
        addSection(103, header.moreFeatureData)
        addSection(104, header.topicsData)
        addSection(109, header.albumItemsData)
        addSection(110, header.xwdItemsData)
        addSection(107, header.popularForumsData)
        val records = header.recommendListData?.data?.records
        if (!records.isNullOrEmpty()) {
            rows.add(HeadlinesSectionItem(106, null))
        }
        addRecords(records)
        refreshing.value = false
        headlinesData.value = ArrayList(rows)
        recommendList.value = header.recommendListData
    }

    // A section is shown only when it has data.
    private fun addSection(type: Int, data: Any?) {
        if (data != null && (data !is Collection<*> || data.isNotEmpty())) {
            rows.add(HeadlinesSectionItem(type, data))
        }
    }

    // Only published or pending posts are listed.
    private fun addRecords(records: List<DiscoverListModel.Data.Record>?) {
        records?.filter { it.audit_status == 0 || it.audit_status == 2 }
            ?.forEach { rows.add(PostListItemWrapper(it.feedRowType(), it)) }
    }
}
