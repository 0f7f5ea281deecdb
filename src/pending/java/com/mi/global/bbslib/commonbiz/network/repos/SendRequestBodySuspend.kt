/*
 * Posts a caller-built request body unchanged to the event service and returns the model awaited
 * from the call.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

suspend fun SendRequestBodySuspend(body: RequestBody): BasicModel = ApiServices.awaitCall(ApiServices.getEventApiService2().postEvent(body))
