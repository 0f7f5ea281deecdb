/*
 * Submits the given item ids through the view model's repo on the IO dispatcher. Any result is
 * discarded, and nothing is posted.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.SubmitItemIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UpdateIdsCoroutine(viewModel: HeadlinesViewModel, ids: List<Long>){
    withContext(Dispatchers.IO) {
        SubmitItemIds(ids ,viewModel.repo)
    }
}
