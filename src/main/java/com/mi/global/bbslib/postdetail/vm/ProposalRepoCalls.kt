package com.mi.global.bbslib.postdetail.vm

import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.ProposalInfoModel
import com.mi.global.bbslib.commonbiz.model.ProposalPureResult
import com.mi.global.bbslib.commonbiz.model.ProposalRelatePosts
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.PostRepository
import com.mi.global.bbslib.commonbiz.network.repos.RequestBodyBuilder
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** The proposal detail's requests, on the IO dispatcher, as ProposalDetailViewModel makes them. */

/** The proposal itself (proposal/info). */
suspend fun RequestBodyBuilder.getProposalInfo(proposalId: String): ProposalInfoModel =
    withContext(Dispatchers.IO) { ApiServices.awaitCall(network.getProposalApiService2().getProposalInfo(proposalId)) }

/** A page of the posts related to the proposal (proposal/relate-post), limit posts after the cursor. */
suspend fun RequestBodyBuilder.getProposalRelatePosts(limit: Int, after: String, proposalId: String): ProposalRelatePosts =
    withContext(Dispatchers.IO) {
        ApiServices.awaitCall(network.getProposalApiService2().getRelatedPosts(limit, after, proposalId))
    }

/** Sets the proposal's status (proposal/update with its id and the status). */
suspend fun RequestBodyBuilder.updateProposalStatus(proposalId: Long, status: Int): ProposalPureResult {
    val json = JSONObject().apply {
        put("proposal_id", proposalId)
        put("status", status)
    }.toString()
    return withContext(Dispatchers.IO) {
        ApiServices.awaitCall(
            network.getProposalApiService2().updateProposal(json.toRequestBody(MediaTypes.jsonMediaType))
        )
    }
}

/** Counts a view of the proposal (proposal/add-view). */
suspend fun RequestBodyBuilder.sendProposalRequest(proposalId: String): ProposalPureResult =
    withContext(Dispatchers.IO) { ApiServices.awaitCall(network.getProposalApiService2().addProposalView(proposalId)) }

/** The first page (10) of the proposal's comments, newest order as the comment list gives it. */
suspend fun PostRepository.getProposalComments(proposalId: Long, after: String): CommentListModel =
    withContext(Dispatchers.IO) {
        ApiServices.awaitCall(network.getDiscoverApiService2().getCommentList(proposalId, 10, after, 0, "", ""))
    }
