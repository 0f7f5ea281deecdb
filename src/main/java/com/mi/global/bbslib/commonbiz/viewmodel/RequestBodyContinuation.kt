/*
 * Submits the given request body through SubmitRequestBody2 on the IO dispatcher and publishes the
 * response to topicLiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.SubmitRequestBody2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

suspend fun DiscoverViewModel.RequestBodyContinuation(requestBody: RequestBody){
    topicLiveData.value = withContext(Dispatchers.IO) { SubmitRequestBody2(repo, requestBody)() }
}
