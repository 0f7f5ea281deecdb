package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.XfcManagementDetailFetch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TopicListViewModel.xfcDataLoadAction(xfcId: Int) {
    // The current page and pageSize are read once here, when the request starts.
    val mResult = withContext(Dispatchers.IO,
        XfcManagementDetailFetch(repo, xfcId, page, pageSize))
    loadingLiveData.setValue(  mResult)
}
