/*
 * Fetches the latest discover page; toRows builds refreshData from it, listData and a load id.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

suspend fun PagedListViewModel4.loadDiscoverListLatest(limit: Int, after: String) {
    val loadId = nextLoadId()
    refreshData.value = toRows(loadId, listData.value, com.mi.global.bbslib.commonbiz.network.repos.fetchDiscoverList(limit, after, "latest", page))
}
