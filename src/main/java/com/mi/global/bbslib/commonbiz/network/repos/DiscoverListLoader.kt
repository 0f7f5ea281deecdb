/*
 * Requests one page of the help thread list for a board by posting the board id, limit and after
 * values as a JSON body.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal class DiscoverListLoader(val boardId: Int, val limit: Int, val after: String) {

    suspend fun load(): DiscoverListModel {
        // The values are sent unchecked and unchanged, e.g. boardId 5 and limit 20 become
        // {"board_id":5,"limit":20,"after":...}.
        val content = JSONObject()
            .put("board_id", boardId)
            .put("limit", limit)
            .put("after", after)
        val requestBody = content.toString().toRequestBody(MediaTypes.jsonMediaType)
        return ApiServices.awaitCall(ApiServices.getHeadlinesApiService2().getHelpThreadList(requestBody));
    }
}
