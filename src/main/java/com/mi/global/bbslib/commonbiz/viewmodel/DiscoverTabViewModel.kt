package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.MIUIRecommendThreadsModel
import com.mi.global.bbslib.commonbiz.model.TopicRecommendModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.FetchTopicRecommend
import com.mi.global.bbslib.commonbiz.network.repos.NetworkHolder3
import com.mi.global.bbslib.commonbiz.network.repos.PostRepository
import com.mi.global.bbslib.commonbiz.network.repos.recommendThreads
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * State of a discover tab: refreshSignal set to true asks the tab to reload its list; loadTabList
 * fetches the tab's topic row, the recommended topics (limit topics in the stype order) into
 * tabTopics and the MIUI threads beside them into tabThreads (as TwoStageDataLoader loads the pair).
 */
class DiscoverTabViewModel(app: Application) : BaseViewModel2(app) {
    val refreshSignal = MutableLiveData<Boolean>()
    val tabTopics = MutableLiveData<TopicRecommendModel?>()
    val tabThreads = MutableLiveData<MIUIRecommendThreadsModel?>()

    fun loadTabList(limit: Int, stype: String) {
        launch { tabThreads.value = withContext(Dispatchers.IO) { PostRepository(ApiServices).recommendThreads() } }
        launch { tabTopics.value = withContext(Dispatchers.IO) { FetchTopicRecommend(NetworkHolder3(ApiServices), limit, stype)() } }
    }
}
