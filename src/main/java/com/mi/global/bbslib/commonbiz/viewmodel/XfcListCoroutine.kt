/*
 * Fetches the activity list for xfcId on the IO dispatcher, then publishes it to discoverList on
 * the caller's context.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.xfcActivityListFetch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class XfcListCoroutine(
    private val viewModel: ListPagingViewModel,
    private val xfcId: Int
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            xfcActivityListFetch(xfcId)
        }
        viewModel.discoverList.value = result
    }
}
