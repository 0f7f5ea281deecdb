/*
 * Reads AnalyticsTracker.region on the caller's context, calls repo.signCalendar with year, month
 * and that region on the IO dispatcher, and posts the result to firstPageResult.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.signCalendar
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RepoLiveDataViewModel.fetchSignCalendarSuspend(year: Int, month: Int) {
    val region = AnalyticsTracker.region
    val model =
        withContext(Dispatchers.IO) { repo.signCalendar(year, month, region) }
    firstPageResult.value = model
}
