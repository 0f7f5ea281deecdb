package com.mi.global.bbslib.commonbiz.viewmodel

/**
 * Loads the special discover list for the current page and publishes it.
 */
private suspend fun FeaturePostListViewModel.fetchSpecialPosts() {
    // Setting value directly rather than postValue requires this to run on the main thread.
    postsLive.value = com.mi.global.bbslib.commonbiz.network.repos.FetchSpecialDiscoverList(repo, pageIndex, pageSize, cursor)()
}
