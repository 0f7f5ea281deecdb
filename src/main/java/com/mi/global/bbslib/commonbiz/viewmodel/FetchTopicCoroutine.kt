/*
 * Fetches one page of topics for the given limit, after cursor and stype on the IO dispatcher,
 * then hands the model to the view model in two steps.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.fetchTopicList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FetchTopicCoroutine(viewModel: TopicSearchViewModel, limit: Int,after: String?,stype: String){
    val model = withContext(Dispatchers.IO) {
        ApiServices.fetchTopicList(limit, after,stype)
    }
    // The model is stored in likeData first, and then the same model goes to postTopicPage with
    // false.
    viewModel.likeData.value = model
    viewModel.postTopicPage(model, false)
}
