/*
 * Loads the discover screen's data. When afterCursor is empty, meaning the first page, it loads
 * the banner, the forum list and the recommended users into discoverData, loadState and replyData,
 * and keeps any ROM download link in lastQuery. Every call loads the next discover list page into
 * followData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.text.TextUtils
import com.mi.global.bbslib.commonbiz.model.MIUIForumListModel
import com.mi.global.bbslib.commonbiz.network.repos.getBanner
import com.mi.global.bbslib.commonbiz.network.repos.getDiscoverList
import com.mi.global.bbslib.commonbiz.network.repos.getForumList
import com.mi.global.bbslib.commonbiz.network.repos.recommendUsers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DiscoverListViewModel.LoadForumDataAction() {
    // The header sections are only loaded for the first page
    if (TextUtils.isEmpty(afterCursor)) {
        discoverData.value = withContext(Dispatchers.IO) { repo.getBanner() }
        // The cast on the next line reads loadState, so the forum list must be stored before it.
        loadState.value = withContext(Dispatchers.IO) { repo.getForumList() }
        (loadState.value as MIUIForumListModel?)?.data?.rom_download_link?.let { lastQuery = it }
        replyData.value = withContext(Dispatchers.IO) { repo.recommendUsers() }
    }
    // This runs on every page, using pageSize and the current afterCursor.
    followData.value = withContext(Dispatchers.IO) { repo.getDiscoverList(pageSize, afterCursor) }
}
