/*
 * Loads the board data for one xfcId with XfcFormListLoader on the IO dispatcher, then assigns it
 * to boardLiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.XfcFormListLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RepoBackedViewModel.loadXfcBoard(xfcId: Int) {
    val result = withContext(Dispatchers.IO) { XfcFormListLoader(xfcId).load() }
    boardLiveData.value = result
}
