/*
 * Fetches photo wall tab info on the IO dispatcher. Back in the caller's context, it sets the view
 * model's cursor from the tab introduction, or an empty string when there is none. It then saves
 * the tab title to default MMKV storage and publishes the result.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchPhotoWallTabInfo
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadPhotoWallTabBlock(private val viewModel: PhotoWallViewModel) {
    suspend fun invoke() {
        withContext(Dispatchers.IO) {
            FetchPhotoWallTabInfo(viewModel.repository)()
        }.also { photoWallTabInfo ->
            viewModel.afterCursor = photoWallTabInfo.tabInfo?.introduction.orEmpty()

            // The title is written only when both the tab info and its display title are non-null;
            // otherwise any earlier stored title stays.
            photoWallTabInfo.tabInfo?.let { tabInfo ->
                tabInfo.displayTitle?.let { mTitle ->
                    MMKV.defaultMMKV().encode("photo_wall_tab", mTitle)
                }
            }
            viewModel.photosLiveData.value = photoWallTabInfo
        }
    }
}
