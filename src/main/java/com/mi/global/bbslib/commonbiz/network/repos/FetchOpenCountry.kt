/*
 * Fetches the open-country data from the start service with no arguments and returns it as an
 * OpenCountryModel awaited through holder.network.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.OpenCountryModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

class FetchOpenCountry(
    private val holder: NetworkRepository
) {

    suspend operator fun invoke(): OpenCountryModel {
        return holder.network.awaitCall(
            ApiServices.getStartApiService2().getOpenCountry()
        )
    }

}
