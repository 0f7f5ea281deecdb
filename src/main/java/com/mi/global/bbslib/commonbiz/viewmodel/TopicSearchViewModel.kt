package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.TopicModel
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.commonbiz.network.repos.NetworkHolder3

class TopicSearchViewModel(application: Application, val repo: NetworkHolder3) : BaseViewModel2(application) {

    var keyword: String = ""
    val pageSize: Int = 10
    val sortType: String = "hot"
    var afterCursor: String = ""
    var hasMore: Boolean = true

    val topicsData = MutableLiveData<TopicModel?>()
    val searchData = MutableLiveData<TopicSearchResultModel?>()
    val postsData = MutableLiveData<Any?>()
    val followData = MutableLiveData<Any?>()
    val likeData = MutableLiveData<Any?>()
    val shareData = MutableLiveData<BasicModel?>()
    val errorData = MutableLiveData<String?>()
    val loadingData = MutableLiveData<Boolean>()
    val emptyData = MutableLiveData<Boolean>()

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
        launch { TopicPostsCoroutine(this, idString, postType) }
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
}
