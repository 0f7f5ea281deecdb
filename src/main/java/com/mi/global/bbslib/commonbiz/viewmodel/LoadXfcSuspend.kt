/*
 * Fetches one page of check-in records for an xfc id and posts them to refreshState.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.FetchXfcCheckInRecordList

internal class LoadXfcSuspend(private val viewModel: ListPagingViewModel, private val xfcId: Int) {
    suspend operator fun invoke(){
        // Page number and size are read from the view model at call time.
        viewModel.refreshState.value = FetchXfcCheckInRecordList(xfcId, viewModel.pageNumber, viewModel.pageSize)()
    }
}
