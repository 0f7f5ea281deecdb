/*
 * Records a view of one proposal by passing proposal_id to proposalApiService2.addProposalView and
 * returning the ProposalPureResult.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ProposalPureResult
import kotlinx.coroutines.CoroutineScope

class ProposalPureResultCoroutine(
    private val repository: ProposalRepository,
    private val proposal_id: String
) {
    suspend operator fun invoke(scope: CoroutineScope): ProposalPureResult {
        // The id is sent exactly as stored, with no check.
        return with(repository.apiServices) { awaitCall(proposalApiService2.addProposalView(proposal_id)) }
    }
}
