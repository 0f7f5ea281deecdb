/*
 * Fetches the posts related to a proposal: invoke passes limit, after and proposalId to the
 * proposal service in that order and suspends for the result.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ProposalRelatePosts
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal class ProposalRelatedPostsCoroutine(
    private val repo: RequestBodyBuilder,
    private val limit: Int,
    private val after: String,
    private val proposalId: String
) {
    suspend operator fun invoke(): ProposalRelatePosts {
        return ApiServices.awaitCall(ApiServices.getProposalApiService2().getRelatedPosts(limit,
            after, proposalId))
    }
}
