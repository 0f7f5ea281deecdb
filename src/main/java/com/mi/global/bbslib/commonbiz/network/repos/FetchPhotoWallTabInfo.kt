/*
 * Loads the photo wall info through a one-shot command class, and the getTabInfo extension lets
 * any NetworkHolder2 run it in a single call.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.PhotoWallTabInfoModel

class FetchPhotoWallTabInfo(private val owner: NetworkHolder2) {
    suspend operator fun invoke(): PhotoWallTabInfoModel {
        owner.network.run {
            return awaitCall(discoverApiService2.getPhotoWallInfo())
        }
    }
}

/** The photo wall's tabs and banner. */
suspend fun NetworkHolder2.getTabInfo(): PhotoWallTabInfoModel = FetchPhotoWallTabInfo(this)()
