/*
 * Loads the xfc management list on the IO dispatcher into currentList.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun XfcListContinuation(viewModel: XfcListViewModel) {
    // currentList is read before the fetch, so the result goes to that object; when it is null
    // nothing is fetched.
    viewModel.currentList?.let {
        it.xfcList = withContext(Dispatchers.IO) {
            com.mi.global.bbslib.commonbiz.network.repos.xfcManagementCoroutine()
        }
    }
}
