/*
 * Fetches a page of recommended topics and stores it on the headlines header.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.HeadlinesRecommendListModel

suspend fun HeadlinesRecommendContinuation(viewModel: HeadlinesViewModel, limit: Int, after: String, secondStatus: Boolean) {
    val model: HeadlinesRecommendListModel = viewModel.repo.fetchTopics(limit, after, secondStatus)
    // If headlinesHeader is null, the fetched model is dropped.
    viewModel.headlinesHeader?.recommendListData = model
}
