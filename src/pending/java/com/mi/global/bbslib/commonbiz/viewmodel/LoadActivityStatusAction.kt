package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ListPagingViewModel.LoadActivityStatusAction(activityId: Int, uuid: String) {
    // The CSRF token is read at call time.
    loadState.value = withContext(Dispatchers.IO) {
        repository.requestActivityStatus(UserCache.getCsrfToken(), activityId, uuid)
    }
}
