package com.mi.global.bbslib.commonbiz.viewmodel

/**
 * Sends the request for the given aid and token and publishes the result.
 */
internal suspend fun PostActionViewModel.requestAidToken(aid: Long, token: String) {
    // Each call overwrites aidTokenResult with the latest response.
    reportContent.value = com.mi.global.bbslib.commonbiz.network.repos.requestAidToken(aid, token)
}
