package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchLinkJumpSetting
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * File: SaveLinkJumpSetting.kt
 *
 * Function List:
 * fetchLinkJumpSetting
 *
 * Description: Fetches the link jump setting and caches it in MMKV when the request succeeds.
 */
internal suspend fun PostActionViewModel.fetchLinkJumpSetting() {
    // The request runs on the IO dispatcher, and the code check and cache write happen afterwards
    // on the caller's dispatcher.
    val result = withContext(Dispatchers.IO) { FetchLinkJumpSetting() }
    // Only a response with code 0 replaces the cached value. A non-zero code or a null
    // linkSettingInfo leaves the previous entry in place.
    if (result.code == 0) {
        result.linkSettingInfo?.let {
            MMKV.defaultMMKV().encode("linkInfo", it)
        }
    }
}
