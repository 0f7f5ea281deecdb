package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.HelpTabListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

/**
 * Takes the list view model's repository, but the request goes through the headlines service.
 */
suspend fun FetchHelpTabList(repository: NetworkRepository2): HelpTabListModel {
    return ApiServices.awaitCall(ApiServices.getHeadlinesApiService().getHelpTabList())
}
