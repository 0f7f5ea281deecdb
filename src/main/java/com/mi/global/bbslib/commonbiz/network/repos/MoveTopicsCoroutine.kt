/*
 * Builds a JSON body with aid, new_board_id, new_topic_ids and a _t timestamp, then posts it with
 * the token through changeTextBoard and awaits a BasicModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun moveTopicsCoroutine(
  newTopicIds: LongArray,
  aid: Long,
  newBordId: Long,
  token: String
): BasicModel {
    val topicsArray = JSONArray()
    // Ids keep their array order, and an empty array sends an empty list.
    newTopicIds.forEach {
        topicsArray.put(it)
    }
    // Integer division keeps whole seconds only, e.g. 12999 ms becomes 12.
    val currentSecond = System.currentTimeMillis() / 1000
    val json = JSONObject()
      .put("aid", aid)
      .put("new_board_id", newBordId)
      .put("new_topic_ids", topicsArray)
      .put("_t", currentSecond)
    val body = json.toString().toRequestBody(MediaTypes.jsonMediaType)
    return ApiServices.awaitCall(ApiServices.getCommonApiService2().changeTextBoard(body, token))
}
