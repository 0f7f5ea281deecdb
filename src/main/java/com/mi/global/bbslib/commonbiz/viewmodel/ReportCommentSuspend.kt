/*
 * Reports a comment by sending a JSON body to the discover API with the cached CSRF token and
 * storing the answer in likeResultData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal class ReportCommentSuspend(private val aid: Long, private val commentId: String, private val reason: ContentReasonData?, private val viewModel: CommentPostViewModel){
    suspend operator fun invoke(){
        // aid and comment_id are always sent.
        val jsonObject = JSONObject().put("aid", aid).put("comment_id", commentId)
        // With no reason, reason and reason_type are left out, so aid 5 and comment "c1" give
        // {"aid":5,"comment_id":"c1"}.
        reason?.let {
            jsonObject.put("reason", it.label)
            jsonObject.put("reason_type", it.code)
        }
        // The finished JSON text becomes the body under the JSON media type.
        val body = jsonObject.toString().toRequestBody(MediaTypes.jsonMediaType)
        viewModel.likeResultData.value =
            com.mi.global.bbslib.commonbiz.network.ApiServices.run {
                awaitCall(getDiscoverApiService2().reportComment(UserCache.getCsrfToken(), body))
            }
    }
}
