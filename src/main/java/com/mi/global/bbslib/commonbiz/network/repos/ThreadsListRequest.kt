/*
 * Fetches discover threads by posting the paging values, sort type and limit as one JSON body.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.LastThreadsModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun fetchThreadsList(
    after:String,
    sortType: Int,
    last_tid: Int,
    last_time_mid: Long,
    limit: Int
): LastThreadsModel {

    val json = HomepageHelpers.emptyJson(Unit)
    // The chained puts fill one object. Keys use snake_case, so sortType is sent as sort_type,
    // while last_tid and last_time_mid keep their names.
    json.put("after", after).put("sort_type", sortType).put("last_tid", last_tid).put("last_time_mid", last_time_mid).put("limit", limit)

    val body= json.toString().toRequestBody(MediaTypes.jsonMediaType)
    return ApiServices.awaitCall(
        ApiServices.getDiscoverApiService2().discoverThreads(body)
    )

}
