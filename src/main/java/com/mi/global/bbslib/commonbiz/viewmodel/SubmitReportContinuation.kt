/*
 * Submits a content report with the current CSRF token and publishes the outcome to the owner's
 * reportResultData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ReportParams
import com.mi.global.bbslib.commonbiz.network.repos.submitReport
import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SubmitReportContinuation(owner: CommentPostViewModel, params: ReportParams) {
    // The token is read from UserCache before switching to IO, so the request carries the token
    // that is current when the call starts.
    val csrfToken = UserCache.getCsrfToken()
    val result = withContext(Dispatchers.IO) {
        owner.repository.submitReport(params, csrfToken)
    }
    owner.reportResultData.value = result
}
