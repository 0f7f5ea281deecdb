/*
 * Loads limit discover items for userId, starting after the given position, and publishes them to
 * discoverMoreData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import androidx.lifecycle.viewModelScope

fun DiscoverViewModel2.DiscoverListLoader(
    userId: String,
    limit: Int,
    after: String,
) = launch {
    discoverMoreData.setValue(com.mi.global.bbslib.commonbiz.network.repos.DiscoverListCoroutine(repo, userId, limit, after)(viewModelScope))
}
