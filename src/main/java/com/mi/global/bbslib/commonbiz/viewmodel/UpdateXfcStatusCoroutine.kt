/*
 * Sends a new status for one xfc id through the repository's UpdateSelectStatus on the IO
 * dispatcher and stores the answer in statusData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.UpdateSelectStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UpdateXfcStatusCoroutine(viewModel: TaskViewModel, xfcId: Long,status: Int){
    viewModel.statusData.value = withContext(Dispatchers.IO) {
        viewModel.repository.UpdateSelectStatus(xfcId, status)
    }
}
