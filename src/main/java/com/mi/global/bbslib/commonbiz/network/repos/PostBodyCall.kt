/*
 * Passes a caller-built request body to closeAdShow and returns the resulting model.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import okhttp3.RequestBody

suspend fun AdRepo.postBody(body: RequestBody): BasicModel =
    network.awaitCall(network.adApiService.closeAdShow(body))
