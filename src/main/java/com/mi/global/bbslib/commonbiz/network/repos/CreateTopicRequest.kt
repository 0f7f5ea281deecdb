/*
 * Wraps the topic name in a JSON body and sends it with the given token through the discover
 * service's createTopic call, suspending until awaitCall returns the result model.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.CreateTopicResultModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun createTopicRequest(topicName: String, token: String): CreateTopicResultModel {
    val service = ApiServices.getDiscoverApiService2()
    // JSONObject.put returns the same object, so this builds a one-field body such as topic_name
    // "news".
    val bodyJson = JSONObject().put("topic_name", topicName)
    val body = bodyJson.toString().toRequestBody(MediaTypes.jsonMediaType)
    return ApiServices.awaitCall(service.createTopic(token, body))
}
