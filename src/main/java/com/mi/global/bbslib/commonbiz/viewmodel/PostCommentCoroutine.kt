/*
 * Builds a JSON body with aid and comment_id, reads the CSRF token, then runs
 * TokenBodyRequestCoroutine with the view model's repository on the IO dispatcher and stores its
 * answer in deleteResultData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.TokenBodyRequestCoroutine
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun PostCommentCoroutine(viewModel: CommentPostViewModel, aid: Long,commentId: String){
    val body = JSONObject()
        .put("aid", aid)
        .put("comment_id", commentId).toString().toRequestBody(MediaTypes.jsonMediaType)
    // The token is read on the calling context, before the switch to IO.
    val token = UserCache.getCsrfToken()
    viewModel.deleteResultData.value = withContext(Dispatchers.IO) {
        TokenBodyRequestCoroutine(viewModel.repository, token,body)()
    }
}
