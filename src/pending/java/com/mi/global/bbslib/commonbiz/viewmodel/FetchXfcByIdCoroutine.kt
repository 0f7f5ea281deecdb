/*
 * Fetches the xfc activity for xfcId and publishes it in discoverList.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

suspend fun ListPagingViewModel.fetchXfcById(xfcId: Int) {
    val result = repository.fetchXfcActivityByIdPagingRequest(xfcId)
    discoverList.value = result
}
