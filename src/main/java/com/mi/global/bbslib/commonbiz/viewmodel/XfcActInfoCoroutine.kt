/*
 * Loads one activity's edit info on the IO dispatcher into the view model's current list model.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.ActEditInfoCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class XfcActInfoCoroutine(
    private val viewModel: XfcListViewModel,
    private val activityId: Long
) {
    suspend operator fun invoke() {
        // Captured before suspending; when it is null, the safe-call assignment skips the request
        // entirely.
        val xfcModel = viewModel.currentList
        xfcModel?.actInfo = withContext(Dispatchers.IO) {
            viewModel.repo.network.awaitCall(viewModel.repo.network.xfcApiService2.getActivityEditInfo(activityId))
        }
    }
}
