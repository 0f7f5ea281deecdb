/*
 * Asks the proposal service for a board's proposals, passing limit, after and boardId in that
 * order, and returns the model that awaitTask yields.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ProposalListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal suspend fun fetchProposalList(
    network: ApiServices,
    limit: Int,
    after: String,
    boardId: Int,
): ProposalListModel =
    network.awaitTask(network.proposalApiService2.getProposalsByBoard(limit, after, boardId))
