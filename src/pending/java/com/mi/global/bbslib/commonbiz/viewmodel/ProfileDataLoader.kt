package com.mi.global.bbslib.commonbiz.viewmodel

import android.text.TextUtils

class ProfileDataLoader(
    private val loadViewModel: DiscoverListViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {

        val repo = loadViewModel.repo
        // An empty cursor means the first page, so the header data is loaded once along with the
        // list.
        if (TextUtils.isEmpty(loadViewModel.afterCursor)) {

            loadViewModel.discoverData.value = repo.fetchDiscoverData()
            loadViewModel.loadState.value = repo.fetchForumLists()
            loadViewModel.replyData.value = repo.fetchRecommendUsers()

        }

        // The list page is fetched on every call, using the current cursor.
        loadViewModel.followData.value = repo.fetchDiscoverList(
            loadViewModel.pageSize, loadViewModel.afterCursor
        )

    }
}
