/*
 * Runs xfcManagementCoroutine on the IO dispatcher and stores its result in the topic list view
 * model's topicsLiveData, back on the caller's dispatcher.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.xfcManagementCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserInfoViewModelCoroutine(
    private val viewModel: TopicListViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.topicsLiveData.value = withContext(Dispatchers.IO) {
            xfcManagementCoroutine()
        }
    }
}
