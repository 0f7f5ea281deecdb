/*
 * Packs a board's paging and sort options into a JSON body, posts it through the forum service and
 * returns the discover list that awaitTask yields.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

private suspend fun fetchDiscoverList(
    network: ApiServices,
    boardId: Int,
    limit: Int,
    after: String,
    sortType: Int,
    sortRule: String,
): DiscoverListModel {
    // The server gets boardId under the key id, so for boardId 7 and limit 20 the body holds id 7
    // and limit 20.
    val json = JSONObject().apply {
        put("id", boardId)
        put("limit", limit)
        put("after", after)
        put("sort_type", sortType)
        put("sort_rule", sortRule)
    }
    val body: RequestBody = json.toString().toRequestBody(MediaTypes.jsonMediaType)
    return network.awaitTask(network.forumApiService2.getXfcAnnounceList(body))
}
