/*
 * Loads one page of a board's discover list with the given limit and after value on the IO
 * dispatcher, then publishes it to stateData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.DiscoverListLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PagedListViewModel.BoardPageContinuation(board_id: Int, limit: Int, after: String){
    stateData.value =
        withContext(Dispatchers.IO) { com.mi.global.bbslib.commonbiz.network.repos.DiscoverListLoader(board_id, limit, after).load() }
}
