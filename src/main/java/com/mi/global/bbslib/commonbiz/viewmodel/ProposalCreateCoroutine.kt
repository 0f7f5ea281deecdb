/*
 * Creates a proposal with the given content on a thread through the repo's network on the IO
 * dispatcher, storing the response in stateData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.createProposal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProposalCreateCoroutine(
    private val viewModel: PagedListViewModel2,
    private val threadId: Long,
    private val content: String
) {
    suspend operator fun invoke() {
        viewModel.stateData.value = withContext(Dispatchers.IO) {
            viewModel.repo.network.createProposal(viewModel.repo, threadId, content)
        }
    }
}
