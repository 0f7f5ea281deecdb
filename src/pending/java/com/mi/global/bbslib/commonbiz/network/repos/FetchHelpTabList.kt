package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.HelpTabListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

/**
 * Extension on ProposalCenterCompanion, but the request goes through the headlines service.
 */
suspend fun ProposalCenterCompanion.FetchHelpTabList(): HelpTabListModel {
    return ApiServices.awaitCall(ApiServices.getHeadlinesApiService().getHelpTabList())
}
