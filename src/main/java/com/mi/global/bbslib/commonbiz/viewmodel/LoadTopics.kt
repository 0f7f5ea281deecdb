/*
 * Loads a topic page and stores its records on headlinesHeader.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchTopicList

suspend fun HeadlinesViewModel.LoadTopics(limit: Int, after: String, stype: String) {

    val res = FetchTopicList(repo, limit, after, stype)()
    // Skipped if headlinesHeader is null; missing data stores null.
    headlinesHeader?.topicsData = res.data?.records

}
