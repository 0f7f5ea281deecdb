/*
 * Fetches the tab info, keeps its introduction as afterCursor (empty if missing), saves the
 * display title in MMKV under "photo_wall_tab" when present, then publishes the model to
 * photosLiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.getTabInfo
import com.tencent.mmkv.MMKV

suspend fun PhotoWallViewModel.loadPhotoWallTab() {
    val tabInfoModel = repository.getTabInfo()

    afterCursor = tabInfoModel.tabInfo?.introduction.orEmpty()

    tabInfoModel.tabInfo?.displayTitle?.let {
        MMKV.defaultMMKV().encode("photo_wall_tab", it)
    }

    photosLiveData.value = tabInfoModel

}
