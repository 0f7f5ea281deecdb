/*
 * Sends a token and a request body through the discover service's addComment call and returns the
 * BasicModel that awaitTask yields.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

private suspend fun uploadTokenBody(network: ApiServices, token: String, body: RequestBody): BasicModel =
    network.awaitTask(network.discoverApiService2.addComment(token, body))
