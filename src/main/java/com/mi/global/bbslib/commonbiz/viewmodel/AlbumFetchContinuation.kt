/*
 * Loads the album list on the IO dispatcher, then sets it on threadsData and, when a header
 * exists, hands its data to the header.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.albumListCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HeadlinesViewModel.fetchAlbumData() {
    val albums = withContext(Dispatchers.IO) { albumListCoroutine() }
    threadsData.value = albums
    headlinesHeader?.albumItemsData = albums.data
}
