/*
 * Sends the request body with the token through a TokenBodyCall and assigns its fetched result to
 * deleteResultData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.TokenBodyCall
import okhttp3.RequestBody

suspend fun CommentPostViewModel.SubmitBodyWithToken(token: String, body: RequestBody){
   deleteResultData.value = com.mi.global.bbslib.commonbiz.network.repos.TokenBodyCall(token, body).fetch()
}
