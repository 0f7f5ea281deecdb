package com.mi.global.bbslib.commonbiz.viewmodel

/**
 * Loads a page of the user's replies and publishes it.
 */
private suspend fun DiscoverViewModel2.loadUserReplies(userId: String, limit: Int, after: String) {
    // Results are published to discoverErrorData, replacing whatever that holds.
    repliesData.value = com.mi.global.bbslib.commonbiz.network.repos.UserReplies(userId, limit, after).fetch()
}
