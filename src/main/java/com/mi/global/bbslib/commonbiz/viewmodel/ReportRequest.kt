package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ReportParams
import com.mi.global.bbslib.commonbiz.network.repos.submitReport
import com.mi.global.bbslib.commonbiz.utils.UserCache

/**
 * Submits a report with the current CSRF token and publishes the result.
 */
private suspend fun DraftEditViewModel.report(params: ReportParams) {
    // The token is read fresh per report; the result lands in draftListLive.
    draftListLive.value = draftRepo.submitReport(params, UserCache.getCsrfToken())
}
