/*
 * Sends a report for one id with the given reason and token through auditReasonCoroutine on the IO
 * dispatcher, and stores the answer in reportContent.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.auditReasonCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ReportCoroutine(viewModel: PostActionViewModel, id: Long,reason: String,token: String){
    viewModel.reportContent.value = withContext(Dispatchers.IO) {
        auditReasonCoroutine(id, reason, token)
    }
}
