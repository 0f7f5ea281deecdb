/*
 * Fetches the link for the stored url on the IO dispatcher, then sets the result as eventState
 * back on the caller's context, which must be the main thread for LiveData's value setter.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchLinkSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArticleUrlContinuation(private val viewModel: RenovationPublishViewModel,private val url: String) {

    suspend operator fun invoke() {
        viewModel.eventState.value = withContext(Dispatchers.IO) { FetchLinkSuspend(url) } // 触发数据刷新
    }
}
