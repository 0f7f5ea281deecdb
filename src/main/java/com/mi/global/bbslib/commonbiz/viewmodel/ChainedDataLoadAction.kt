/*
 * Runs the FetchBetaTest call on the IO dispatcher, then posts its result to newsData back on the
 * calling dispatcher.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchBetaTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.chainedDataLoadAction() {
    val res = withContext(Dispatchers.IO) { FetchBetaTest(repo)() }
    newsData.setValue(res)
}
