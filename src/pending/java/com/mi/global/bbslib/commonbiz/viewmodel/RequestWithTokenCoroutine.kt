package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.BasicModel
import okhttp3.RequestBody

suspend fun CommentPostViewModel.requestWithToken(token: String, body: RequestBody) {
    // The token goes alongside the body, and a non-BasicModel response throws ClassCastException.
    val replyPostModel = repository.submitCommentPostRequest(token, body) as BasicModel

    replyResultData.value = replyPostModel
}
