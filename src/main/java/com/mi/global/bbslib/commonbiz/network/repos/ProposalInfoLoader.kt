/*
 * Retrieves a ProposalInfoModel for the given id with one suspending getProposalInfo call on the
 * proposal API service.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ProposalInfoModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal class ProposalInfoLoader(val id: String) {
    suspend fun load(): ProposalInfoModel {
        return ApiServices.awaitCall(ApiServices.getProposalApiService2().getProposalInfo(id));
    }
}
