/*
 * Fetches the ad list by posting a body the caller builds through ApiServices.adApiService and
 * returning the result awaited on holder.network.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.AdListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

class FetchAdList(
    private val holder: NetworkHolder,
    private val body: RequestBody
) {

    suspend operator fun invoke(): AdListModel {
        return holder.network.awaitCall(
            ApiServices.adApiService.getAdList(body)
        )
    }

}
