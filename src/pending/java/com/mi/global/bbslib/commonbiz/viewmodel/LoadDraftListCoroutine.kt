/*
 * Fetches up to limit entries after the given cursor from repo into repliesData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

suspend fun DiscoverViewModel2.loadDraftList(limit:Int, after: String){
    val requestFetch = repo.requestFetch(limit, after)
    repliesData.value = requestFetch
}
