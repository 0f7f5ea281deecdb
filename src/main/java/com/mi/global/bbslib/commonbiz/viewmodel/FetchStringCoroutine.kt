/*
 * Runs ChatSettingCoroutine with the repo and the current searchKeyword on IO, then stores its
 * result in ratingData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.ChatSettingCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ContentViewModel.fetchString() {
    ratingData.value =
        withContext(Dispatchers.IO) { ChatSettingCoroutine(repo, searchKeyword)() }
}
