/*
 * Fetches a photo wall page for one tab, starting after the given after value, on the IO
 * dispatcher, then stores it in photoData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchPhotoWall
import com.mi.global.bbslib.commonbiz.model.PhotoWallTabInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PhotoWallViewModel.loadPhotoWallPage(
    after: String,
    tabData: PhotoWallTabInfoModel.TabData
) {
    val result = withContext(Dispatchers.IO) {
        fetchPhotoWall(tabData, after, pageSize)
    }
    photoData.value = result
}
