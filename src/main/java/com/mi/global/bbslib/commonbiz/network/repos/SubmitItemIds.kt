/*
 * Reports item ids to the headlines service in a JSON body keyed "aid" and returns the basic
 * result.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class SubmitItemIds(private val itemIds: List<Long>, private val owner: ForumRepository) {
    suspend operator fun invoke(): BasicModel {
        val itemIdsJson = JSONArray()
        itemIds.forEach {
            // Each id is stored as a string, so ids 12 and 34 give ["12","34"]; an empty list
            // still sends an empty array.
            itemIdsJson.put(it.toString())
        }
        val json = JSONObject().put("aid", itemIdsJson)
        val body = json.toString().toRequestBody(MediaTypes.jsonMediaType)
        owner.apiService.run {
            return awaitCall(headlinesApiService2.reportHome(body))
        }
    }
}
