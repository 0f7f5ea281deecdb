/*
 * Sends a request body with its token through TokenBodyCall and publishes the reply model in
 * replyResultData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.BasicModel
import okhttp3.RequestBody

suspend fun CommentPostViewModel.requestWithToken(token: String, body: RequestBody) {
    val replyPostModel = com.mi.global.bbslib.commonbiz.network.repos.TokenBodyCall(token, body).fetch()

    replyResultData.value = replyPostModel
}
