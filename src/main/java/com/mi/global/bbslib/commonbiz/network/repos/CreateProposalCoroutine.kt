/*
 * Wraps thread_id and content into a map, has RequestBodyBuilder turn it into a request body, and
 * suspends on awaitCall until the proposal service returns the creation result.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import android.util.ArrayMap
import com.mi.global.bbslib.commonbiz.model.ProposalCreateResult
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun ApiServices.createProposal(
    requestBody: RequestBodyBuilder,
    thread_id: Long,
    content: String
): ProposalCreateResult = awaitCall(
    getProposalApiService2().createProposal(
        requestBody.toRequestBody(ArrayMap<String, Any>().apply {
            put("thread_id", thread_id)
            put("content", content)
        })
    )
)
