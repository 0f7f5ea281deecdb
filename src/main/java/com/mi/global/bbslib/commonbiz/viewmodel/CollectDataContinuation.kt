/*
 * Runs xfcManagementCoroutine on the IO dispatcher and stores what it returns in topicsLiveData
 * once back on the calling coroutine's context.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.xfcManagementCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollectDataContinuation(private val viewModel: TopicListViewModel) {

    suspend operator fun invoke() {
        viewModel.topicsLiveData.value = withContext(Dispatchers.IO) { xfcManagementCoroutine() }
    }
}
