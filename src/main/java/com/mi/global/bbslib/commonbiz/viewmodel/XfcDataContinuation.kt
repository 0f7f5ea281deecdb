/*
 * Loads one page of check-in records for xfcId on the IO dispatcher, using the view model's
 * pageNumber and pageSize.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.FetchXfcCheckInRecordList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun XfcDataContinuation(viewModel: ListPagingViewModel, xfcId: Int) {
    val response = withContext(Dispatchers.IO) {
        FetchXfcCheckInRecordList(
            xfcId,
            viewModel.pageNumber,
            viewModel.pageSize
        )()
    }
    // The response goes to refreshState only after the IO call returns.
    viewModel.refreshState.value = response
}
