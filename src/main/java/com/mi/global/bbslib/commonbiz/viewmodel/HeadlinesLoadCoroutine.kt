/*
 * Loads board info from the repository, posts it to usersData and gives its thread list to any
 * headlines header.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

internal suspend fun headlinesLoadCoroutine(viewModel: HeadlinesViewModel) {
    val list = viewModel.repo.fetchBoardInfo(19)
    viewModel.usersData.value = list
    viewModel.headlinesHeader?.moreFeatureData = list.data?.thread_list
}
