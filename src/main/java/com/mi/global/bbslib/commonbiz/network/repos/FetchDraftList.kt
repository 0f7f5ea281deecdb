/*
 * Passes limit and the nullable after value straight to getDraftList, awaiting the reply.
 */
package com.mi.global.bbslib.commonbiz.network.repos

suspend fun MeRepository.FetchDraftList(
    limit: Int,
    after: String?
) = network.awaitCall(network.getMeApiService2().getDraftList(limit, after))
