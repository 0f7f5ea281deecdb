/*
 * Posts a list of board ids as JSON to the forum service's batch-collect endpoint, sending the
 * cached CSRF token from UserCache, and returns the BasicModel response.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class BoardIdsSubmit(val list: List<Int>) {
    suspend fun fetch(): BasicModel {
        val json = JSONObject()
        // An empty list leaves out the board_ids key, so the body is just {}; for example [3, 7]
        // gives {"board_ids":[3,7]}.
        if (list.isNotEmpty()) {
            val jsonArray = JSONArray()
            list.forEach { jsonArray.put(it) }
            json.put("board_ids", jsonArray)
        }
        val requestB = json.toString().toRequestBody(MediaTypes.jsonMediaType)
        return ApiServices.awaitCall(ApiServices.getForumApiService2().batchCollectForum(UserCache.getCsrfToken(), requestB))
    }
}
