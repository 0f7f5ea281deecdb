/*
 * Changes a proposal's status: invoke packs the id and the new status into a map, turns it into a
 * request body through the builder, then awaits the update call.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import android.util.ArrayMap
import com.mi.global.bbslib.commonbiz.model.ProposalPureResult
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal class ProposalStatusCoroutine(
    private val repo: RequestBodyBuilder,
    private val proposalId: Long,
    private val status: Int

) {
    suspend operator fun invoke(): ProposalPureResult {
        // The map keeps the Long id and the Int status as they are, and toRequestBody decides how
        // they are serialized.
        val arrayMap = ArrayMap<String , Any>()
        arrayMap["proposal_id"] = proposalId
        arrayMap["status"] = status
        val requestModel = repo.toRequestBody(arrayMap)

        return ApiServices.awaitCall(ApiServices.getProposalApiService2().updateProposal(requestModel))
    }
}
