/*
 * Posts a JSON body with a board id and paging values to the headlines service and returns the
 * discover list that awaitTask yields.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal suspend fun fetchXfcDiscoverList(
    network: ApiServices,
    boardId: Int,
    after: String,
    limit: Int,
): DiscoverListModel {
    // boardId is sent under the key xfc_id, not under id as in the forum discover request.
    val json = JSONObject().apply {
        put("xfc_id", boardId)
        put("after", after)
        put("limit", limit)
    }
    val body: RequestBody = json.toString().toRequestBody(MediaTypes.jsonMediaType)
    return network.awaitTask(network.headlinesApiService2.getXfcHelpThreadList(body))
}
