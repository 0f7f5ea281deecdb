/*
 * Loads the discover screen's data into the view model's LiveData fields, one request after
 * another.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.text.TextUtils
import com.mi.global.bbslib.commonbiz.network.repos.getBanner
import com.mi.global.bbslib.commonbiz.network.repos.getDiscoverList
import com.mi.global.bbslib.commonbiz.network.repos.getForumList
import com.mi.global.bbslib.commonbiz.network.repos.recommendUsers

class ProfileDataLoader(
    private val loadViewModel: DiscoverListViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {

        val repo = loadViewModel.repo
        // An empty cursor marks the first page, so the banner, forum list and recommended users
        // load only then.
        if (TextUtils.isEmpty(loadViewModel.afterCursor)) {

            loadViewModel.discoverData.value = repo.getBanner()
            loadViewModel.loadState.value = repo.getForumList()
            loadViewModel.replyData.value = repo.recommendUsers()

        }

        // The discover list loads on every call, paged by the current cursor.
        loadViewModel.followData.value = repo.getDiscoverList(
            loadViewModel.pageSize, loadViewModel.afterCursor
        )

    }
}
