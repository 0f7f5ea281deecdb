/*
 * Calls fetchXfcManageConfig on the IO dispatcher and stores what it returns in topicData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchXfcManageConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.LoadLiveDataContinuation() {
    topicData.value = withContext(Dispatchers.IO) { fetchXfcManageConfig() }
}
