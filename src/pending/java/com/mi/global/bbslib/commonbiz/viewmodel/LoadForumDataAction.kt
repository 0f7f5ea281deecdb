package com.mi.global.bbslib.commonbiz.viewmodel

import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RelationViewModelStoreProvider.LoadForumDataAction() {
    // The header sections are only loaded for the first page
    if (TextUtils.isEmpty(afterCursor)) {
        // The four first-page requests run one after another on IO, each result being posted
        // before the next starts.
        discoverData.value = withContext(Dispatchers.IO) { repo.fetchDiscoverModule() }
        loadState.value = withContext(Dispatchers.IO) { repo.fetchForumInfo() }
        // lastQuery keeps its previous value when the forum info or its link is null.
        loadState.value?.data?.rom_download_link?.let { lastQuery = it }
        replyData.value = withContext(Dispatchers.IO) { repo.loadRecommendUserList() }
    }
    // The list page is fetched on every call, while the header sections above are fetched only
    // when afterCursor is empty.
    followData.value = withContext(Dispatchers.IO) { repo.fetchDiscoverList(followPageSize, afterCursor) }
}
