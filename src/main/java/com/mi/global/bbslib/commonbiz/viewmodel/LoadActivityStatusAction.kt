/*
 * Sends the activity request with the cached CSRF token on the IO dispatcher, then posts its
 * result into the view model's loadState.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ListPagingViewModel.LoadActivityStatusAction(activityId: Int, uuid: String) {
    loadState.value = withContext(Dispatchers.IO) {
        com.mi.global.bbslib.commonbiz.network.repos.loadActivityRequest(UserCache.getCsrfToken(), activityId, uuid)
    }
}
