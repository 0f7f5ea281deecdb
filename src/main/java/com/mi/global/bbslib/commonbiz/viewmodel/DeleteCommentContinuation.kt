/*
 * Deletes a comment by posting a JSON body with the CSRF token on the IO dispatcher and publishing
 * the response to likeResultData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.TokenBodyRequestCoroutine
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun CommentPostViewModel.DeleteCommentContinuation(aid: Long, commentId: String) {
    // The body is built before switching threads, as JSON such as {"aid":5,"comment_id":"c1"}
    // tagged with the JSON media type.
    val params = JSONObject()
        .put("aid", aid)
        .put("comment_id", commentId).toString().toRequestBody(MediaTypes.jsonMediaType)
    likeResultData.value = withContext(Dispatchers.IO) { TokenBodyRequestCoroutine(repository, UserCache.getCsrfToken(), params)() }
}
