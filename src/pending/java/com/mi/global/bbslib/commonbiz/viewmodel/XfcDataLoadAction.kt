/*
 * Fetches the xfcId detail at the current currentPage and pageSize on the IO dispatcher, posting
 * the result to loadingLiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.xfcManagementDetailFetch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TopicListViewModel.xfcDataLoadAction(xfcId: Int) {
    val mResult = withContext(Dispatchers.IO) {
        xfcManagementDetailFetch(xfcId, currentPage, pageSize) }
    loadingLiveData.setValue(  mResult)
}
