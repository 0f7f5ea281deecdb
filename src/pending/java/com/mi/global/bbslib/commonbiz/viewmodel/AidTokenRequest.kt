package com.mi.global.bbslib.commonbiz.viewmodel

/**
 * Sends the request for the given aid and token and publishes the result.
 */
private suspend fun PostActionViewModel.requestAidToken(aid: Long, token: String) {
    // Each call overwrites aidTokenResult with the latest response.
    aidTokenResult.value = repo.sendAidToken(aid, token)
}
