/*
 * Fetches theme info on the IO dispatcher and stores its nested event id in selectedIndex.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ThemeInfoModel
import com.mi.global.bbslib.commonbiz.network.repos.ImageryAwardsRepository
import com.mi.global.bbslib.commonbiz.network.repos.ThemeInfoCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PostPublishViewModel.themeEventIdFetchAction() {
    val topicEventIdResult = withContext(Dispatchers.IO) {
        ThemeInfoCoroutine(ImageryAwardsRepository(repo.network))(this) }
    // When eventInfo or its inner id is missing, selectedIndex falls back to 0.
    selectedIndex = topicEventIdResult.eventInfo?.eventInfo?.id ?: 0
}
