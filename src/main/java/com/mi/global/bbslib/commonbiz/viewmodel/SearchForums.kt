/*
 * Searches forums by searchKeyword with limit and page, storing the result in forumResult.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchSearchForums

suspend fun ThreadListViewModel.SearchForums(limit: Int, page: Int) {
    forumResult.value = forumRepo.FetchSearchForums(searchKeyword, limit, page)
}
