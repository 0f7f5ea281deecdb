package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.RenovationEventConfig
import com.mi.global.bbslib.commonbiz.model.TopicModel
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.NetworkHolder3
import com.mi.global.bbslib.commonbiz.network.repos.FetchTopicRecommend
import com.mi.global.bbslib.commonbiz.network.repos.createTopicRequest
import com.mi.global.bbslib.postdetail.ui.TopicGuideData
import com.mi.global.bbslib.postdetail.ui.TopicSearchItemEvent
import topics.TopicListItem
import com.mi.global.bbslib.commonbiz.network.repos.fetchTopicList

class TopicSearchViewModel(application: Application, val repo: NetworkHolder3) : BaseViewModel2(application) {

    var keyword: String = ""
    val pageSize: Int = 10
    val sortType: String = "hot"
    var afterCursor: String = ""
    var hasMore: Boolean = true

    val topicsData = MutableLiveData<TopicSearchResultModel?>()
    /** The answer to creating a topic (a CreateTopicResultModel). */
    val searchData = MutableLiveData<Any?>()
    val postsData = MutableLiveData<Any?>()
    val followData = MutableLiveData<Any?>()
    val likeData = MutableLiveData<Any?>()
    /** The row the next likeData answer belongs to. */
    val context = TopicListContext()
    /** The topics chosen before the picker opened (handed in by the caller) or on leaving it. */
    val shareData = MutableLiveData<List<TopicSearchResultModel.Data.Record>?>()
    /** The topics picked so far on the search screen. */
    val selectedTopics = MutableLiveData<List<TopicSearchResultModel.Data.Record>?>()
    /** The event topics picked on the relation-topic screen, handed back to its caller. */
    val selectedTopic = MutableLiveData<List<com.mi.global.bbslib.commonbiz.model.RenovationTopicData>?>()
    /** The topics offered for an event's post (the event's own topics). */
    val resultData = MutableLiveData<List<TopicSearchResultModel.Data.Record>>()
    /** Set when the user leaves the event's topic page for the search, with the event it came from. */
    val guideData = MutableLiveData<TopicGuideData?>()
    /** One page of the topics list as the list screen shows it. */
    val topicListEvent = MutableLiveData<TopicSearchItemEvent>()
    /** The text last searched for. */
    var searchKey: String = ""
    val errorData = MutableLiveData<String?>()
    val loadingData = MutableLiveData<Boolean>()
    val emptyData = MutableLiveData<Boolean>()
    // A page of topic rows and its page number (1 = first page of a fresh load).
    val topicListData = MutableLiveData<Pair<List<TopicListItem>?, Int>>()
    // Asks the list to reload with the query in first.
    val reloadEvent = MutableLiveData<Pair<String, Boolean>?>()
    private var topicPage = 0

    companion object {
        // Fetches one page using the fixed pageSize and sortType.
        fun fetchPage(viewModel: TopicSearchViewModel, refresh: Boolean, after: String) {
            viewModel.fetchTopics(viewModel.pageSize, after, viewModel.sortType, refresh)
        }
    }

    /**
     * Works out hasMore from a loaded page. A non-empty page smaller than pageSize ends paging,
     * e.g. 4 records with pageSize 10.
     */
    fun onTopicsLoaded(data: TopicModel) {
        data.data?.records?.let {
            if (it.isNotEmpty() && it.size < pageSize) {
                hasMore = false
                return
            }
        }

        // Paging continues only when the server gives a non-empty cursor that differs from the
        // last one, so a repeated cursor cannot loop.
        if (!TextUtils.isEmpty(data.data?.after) && afterCursor != data.data?.after) {
            afterCursor = data.data?.after!!
            hasMore = true
        } else {
            hasMore = false
        }
    }

    /**
     * Joins topic ids with commas, e.g. ids 3 and 7 become "3,7"; an empty list gives an empty
     * string.
     */
    fun submitTopicIds(postType: String, topicIdList: List<TopicSearchResultModel.Data.Record>) {
        val ids = topicIdList.map { it.topic_id }
        val idString = ids.joinToString(",")
        launch { TopicPostsCoroutine(this, idString, postType).load() }
    }

    /** The recommended topics (limit of them, of sort stype), posted to postsData. */
    fun getTopics(limit: Int, stype: String) {
        launchWithLoading {
            postsData.value = withContext(Dispatchers.IO) { FetchTopicRecommend(repo, limit, stype)() }
        }
    }

    /** Creates the topic name with the user's token; the answer is posted to searchData. */
    fun createTopic(token: String?, name: String) {
        launch { searchData.value = withContext(Dispatchers.IO) { createTopicRequest(name, token.orEmpty()) } }
    }

    /**
     * One loaded page of the topics list as topicListEvent: a server code other than 0 is a
     * ServerError, a missing page an Error, else the page's rows (type 1 each).
     */
    fun postTopicPage(model: TopicModel?, firstPage: Boolean) {
        val records = model?.data?.records
        // The page decides whether there is more (a short last page ends load-more: no repeat of it).
        if (model?.code == 0) onTopicsLoaded(model)
        topicListEvent.value = when {
            model == null -> TopicSearchItemEvent.Error(firstPage)
            model.code != 0 -> TopicSearchItemEvent.ServerError(firstPage)
            else -> TopicSearchItemEvent.Success(
                firstPage, records?.size,
                TopicSearchItemEvent.Success.Data(records.orEmpty().map { TopicListItem(1, it) })
            )
        }
    }

    fun fetchTopics(limit: Int, after: String, stype: String, refresh: Boolean) {
        // No request is made once hasMore is false, including for a refresh.
        if (!hasMore) return
        // A refresh shows the loading indicator; later pages load without it.
        if (refresh) {
            launchWithLoading { fetchTopicListSuspend(limit, after, stype) }
        } else {
            launch { FetchTopicCoroutine(this, limit, after, stype) }
        }
    }

    /**
     * Loads the next page of topics, or the first one again when refresh is true.
     */
    fun loadTopics(refresh: Boolean, keyword: String) {
        this.keyword = keyword
        if (refresh) {
            afterCursor = ""
            hasMore = true
            topicPage = 0
        }
        if (!hasMore) {
            topicListData.value = Pair(emptyList(), topicPage + 1)
            return
        }
        val after = afterCursor
        launch {
            val model = withContext(Dispatchers.IO) { ApiServices.fetchTopicList(pageSize, after, sortType) }
            onTopicsLoaded(model)
            topicPage++
            topicListData.value = Pair(model.data?.records?.map { TopicListItem(1, it) }, topicPage)
        }
    }

    /** The post-page settings of the event a post is published into (PublishActivity). */
    val eventConfigData = MutableLiveData<RenovationEventConfig?>()
    /** The event has ended (code 3000002) or is unknown (3000003): the server's message. */
    val eventEndData = MutableLiveData<String?>()
    val eventErrorData = MutableLiveData<String?>()

    fun fetchEventConfig(eventId: Int) {
        launch {
            val model = try {
                withContext(Dispatchers.IO) {
                    ApiServices.awaitCall(ApiServices.getDiscoverApiService2().getRenovationPostPageInfo(eventId))
                }
            } catch (e: Exception) {
                eventErrorData.value = e.message
                return@launch
            }
            val data = model.data
            when {
                model.code == 3000002 || model.code == 3000003 -> eventEndData.value = model.msg
                model.code != 0 || data == null -> eventErrorData.value = model.msg
                else -> eventConfigData.value = RenovationEventConfig(data.eventId, data.title, "", data, data.emailInfo)
            }
        }
    }
}
