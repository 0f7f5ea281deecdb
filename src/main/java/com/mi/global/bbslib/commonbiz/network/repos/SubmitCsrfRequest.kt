/*
 * Sends the caller's csrfToken and body to the me service's followUser call.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import okhttp3.RequestBody

suspend fun MeRepository.SubmitCsrfRequest(csrfToken: String, body: RequestBody) =
    network.awaitCall(network.getMeApiService2().followUser(csrfToken, body))
