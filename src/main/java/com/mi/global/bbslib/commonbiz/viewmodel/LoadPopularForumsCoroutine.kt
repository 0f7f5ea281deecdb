/*
 * Invokes a HeadlinesBoardFetcher built on the view model's repo on the IO dispatcher and sets the
 * board model on xfcData. It also copies the model's data into headlinesHeader when one exists, so
 * the header holds the same data as the LiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.HeadlinesBoardModel
import com.mi.global.bbslib.commonbiz.network.repos.HeadlinesBoardFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * LoadPopularForumsCoroutine
 * 用于加载热门板块列表
 */
suspend fun LoadPopularForumsCoroutine(viewModel: HeadlinesViewModel) {
    val repo = viewModel.repo
    // 执行网络请求逻辑
    val result: HeadlinesBoardModel = withContext(Dispatchers.IO) {
        HeadlinesBoardFetcher(repo)()
    }

    // 更新 LiveData
    viewModel.xfcData.value = result

    // 更新 HeadlinesViewModel 中的缓存
    val headlinesHeader = viewModel.headlinesHeader
    if (headlinesHeader != null) {
        headlinesHeader.popularForumsData = result.data
    }
}
