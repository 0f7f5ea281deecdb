/*
 * Submits report parameters with the cached CSRF token on the IO dispatcher and stores the outcome
 * in reportContent.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ReportParams
import com.mi.global.bbslib.commonbiz.network.repos.reportSubmitCoroutine
import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PostActionViewModel.submitReport(params: ReportParams) {
    val token = UserCache.getCsrfToken()
    val result = withContext(Dispatchers.IO) { reportSubmitCoroutine(params, token) }
    // The result is set after the IO block returns, on the calling coroutine's dispatcher.
    reportContent.setValue(result)
}
