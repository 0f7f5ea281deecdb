/*
 * Fetches topics and hands them to the headlines header; a null header drops them.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

suspend fun HeadlinesViewModel.RecommendListCoroutine(limit: Int, after: String, secondStatus: Boolean) {
    repo.fetchTopics(limit, after, secondStatus).apply {
        headlinesHeader?.recommendListData = this
    }
}
