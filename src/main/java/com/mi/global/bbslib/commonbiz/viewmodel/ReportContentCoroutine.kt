/*
 * Sends a report for one content id, with an optional reason and a token, through the post-action
 * view model's repo on the IO dispatcher, and stores the reply in reportContent.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.network.repos.submitContentReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A null reason is kept as null and passed on to submitContentReason as it is.
 */
internal class ReportContentCoroutine(
    private val vm: PostActionViewModel,
    private val aid: Long,
    private val token: String,
    private val reason: ContentReasonData?
) {
    // The repository request block runs on the IO dispatcher
    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        // submitContentReason takes aid, reason, token in that order, which differs from this
        // constructor's aid, token, reason.
        withContext(Dispatchers.IO) { vm.repo.submitContentReason(aid, reason, token) }.also { vm.reportContent.value = it }
    }
}
