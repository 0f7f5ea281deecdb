package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.TopicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.fetchTopicList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * State of a discover tab: refreshSignal set to true asks the tab to reload its list; loadTabList
 * fetches the tab's topic row (limit topics in the stype order) into tabTopics.
 */
class DiscoverTabViewModel(app: Application) : BaseViewModel2(app) {
    val refreshSignal = MutableLiveData<Boolean>()
    val tabTopics = MutableLiveData<TopicModel?>()

    fun loadTabList(limit: Int, stype: String) {
        launch {
            tabTopics.value = withContext(Dispatchers.IO) { ApiServices.fetchTopicList(limit, "", stype) }
        }
    }
}
