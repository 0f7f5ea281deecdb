/*
 * Fetches content for aid and token off the main thread and publishes the answer to the view
 * model's editContent.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.ContentTypeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountViewModelCoroutine(
    private val viewModel: PostActionViewModel,
    private val aid: Long,
    private val token: String?
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // The write happens after withContext returns, so it runs on the caller's dispatcher, not
        // on IO.
        viewModel.editContent.value = withContext(Dispatchers.IO) {
            viewModel.repo.ContentTypeRequest(aid, token)
        }
    }
}
