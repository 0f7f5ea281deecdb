/*
 * Fetches one page of proposals; limit and after are passed unchanged to the proposal service, and
 * the call suspends until the page arrives.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ProposalListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun FetchProposalList(
    limit: Int,
    after: Int
): ProposalListModel {
    return ApiServices.awaitCall(
        ApiServices.getProposalApiService().getProposalList(
            limit,
            after
        )
    )
}
