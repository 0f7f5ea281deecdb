/*
 * Sends the user's hobby ids to the me service's editHobby endpoint. The ids are copied in order
 * into a JSON array under hobby_list and posted together with the CSRF token cached in UserCache.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

suspend fun updateHobbyList(list: List<Int?>): BasicModel {
    val hobbyListJsonArray = JSONArray()
    val jsonObject = JSONObject()
    if (list.isNotEmpty()) {
        list.forEach {
            hobbyListJsonArray.put(it)
        }
    }
    // The key is written even when the list is empty, so an empty list still sends
    // {"hobby_list":[]}.
    jsonObject.put("hobby_list", hobbyListJsonArray)
    val requestBody = jsonObject.toString().toRequestBody(MediaTypes.jsonMediaType)

    // The token is read from UserCache on every call and is passed beside the body, not inside it.
    val csrf = UserCache.getCsrfToken()
    return ApiServices.awaitCall(
        ApiServices.meApiService2.editHobby(
            csrf,
            requestBody
        )
    )
}
