package com.mi.global.bbslib.commonbiz.viewmodel

import okhttp3.RequestBody

/**
 * Sends the request body with the given token and publishes the result.
 */
private suspend fun ShortContentDetailViewModel.submitBody(token: String, body: RequestBody) {
    // The token is passed through unchanged; the repository result replaces reportResult.
    reportResult.value = repository.submitWithToken(token, body)
}
