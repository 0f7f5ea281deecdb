/*
 * Calls fetchBoardInfo with 4 and publishes the response as topicsData, then copies its banner and
 * thread lists onto headlinesHeader when one is set.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

class HeadlinesContinuation(private val viewModel: HeadlinesViewModel) {

    suspend operator fun invoke() {
        val response = viewModel.repo.fetchBoardInfo(
            4
        )
        viewModel.topicsData.value = response

        viewModel.headlinesHeader?.bannerData = response.data?.banner_list
        viewModel.headlinesHeader?.featureData = response.data?.thread_list
    }
}
