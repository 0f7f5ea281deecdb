/*
 * Builds a ChatHistoryCoroutine from the view model's repo and keyword, with 10, and invokes it on
 * the IO dispatcher. It then sets the result as errorLiveData's value, so callers must run on the
 * main thread.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.ChatHistoryCoroutine
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 拉取数据并更新 LiveData
 */
suspend fun FetchDataCoroutine(viewModel: ContentViewModel2) {
    val repo: UserRepo = viewModel.repo
    val keyword = viewModel.keyword

    // 调用远程数据获取方法（Kotlin 协程）
    val result = withContext(Dispatchers.IO) {
        ChatHistoryCoroutine(repo, keyword, 10)()
    }

    // 更新 LiveData
    viewModel.errorLiveData.value = result
}
