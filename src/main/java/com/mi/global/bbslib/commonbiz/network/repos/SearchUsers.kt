/*
 * Searches users by keyword on the headlines service, passing limit and page in that order, and
 * suspends until NetworkRepository4's network returns the matching users.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.SearchResultUserModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal class SearchUsers(
    private val repo: NetworkRepository4,
    private val keyword: String,
    private val limit: Int,
    private val page: Int
) {
    suspend operator fun invoke(): SearchResultUserModel {
        return repo.network.awaitCall(ApiServices.getHeadlinesApiService().searchUsers(keyword, limit, page))
    }
}
