/*
 * Takes no parameters and requests the series list from the me service, suspending until the user
 * repository's network returns it.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.InterestedListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal class FetchInterestedList(private val repo: UserRepo) {

    suspend operator fun invoke(): InterestedListModel =
        repo.network.awaitCall(ApiServices.getMeApiService().getSeriesList())
}
