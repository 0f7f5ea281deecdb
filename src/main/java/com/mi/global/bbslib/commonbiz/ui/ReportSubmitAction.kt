/*
 * Runs one of two view-model requests on the target: deletion when isPrimary, otherwise offlining
 * with the given reason when isReply. The callback is stored on the view model before the request
 * starts.
 */
package com.mi.global.bbslib.commonbiz.ui

import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.viewmodel.ReportContentCoroutine

class ReportSubmitAction(
    private val activity: CommonBaseActivity,
    private val callback: () -> Unit,
    private val isPrimary: Boolean,
    private val targetId: Long,
    private val isReply: Boolean,
    private val reasonData: ContentReasonData
) : Function0<Unit> {
    override fun invoke() {
        activity.commonViewModel.let { viewModel ->
            // isPrimary is checked first; if both flags are false nothing is launched.
            when {
                isPrimary -> {
                    // Set before the call so the view model already holds it when the request
                    // completes.
                    viewModel.deleteCallback = callback
                    viewModel.deleteThread(targetId, UserCache.getCsrfToken())
                }
                isReply -> {
                    viewModel.offlineCallback = callback
                    viewModel.offlineThread(targetId, reasonData)
                }
            }
        }
    }
}
