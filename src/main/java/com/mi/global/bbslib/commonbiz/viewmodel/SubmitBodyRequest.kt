package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.TokenBodyCoroutine
import okhttp3.RequestBody

/**
 * Sends the request body with the given token and publishes the result.
 */
private suspend fun ShortContentDetailViewModel.submitBody(token: String, body: RequestBody) {
    // The token is passed through unchanged; the repository result replaces reportResult.
    reportResult.value = TokenBodyCoroutine(repository, token, body)()
}
