/*
 * Sends the given request body, which may be null, through bodyRequestCoroutine2 on the IO
 * dispatcher and stores the returned value in the owner's errorMessage.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.bodyRequestCoroutine2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

suspend fun UploadBodyContinuation(owner: HomeViewModel, body: RequestBody?) {
    val result = withContext(Dispatchers.IO) {
        bodyRequestCoroutine2(body)
    }
    owner.errorMessage.value = result
}
