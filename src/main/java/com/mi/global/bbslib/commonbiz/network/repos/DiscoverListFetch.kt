/*
 * Loads one page of the discover list through getCollectedPcPosts with size, cursor and sort
 * settings unchanged. Unlike the board variant, it takes no board id.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun fetchDiscoverList(limit: Int, after: String, sortRule: String, sortType: Int): DiscoverListModel =
    ApiServices.awaitCall(ApiServices.getForumApiService2().getCollectedPcPosts(
            limit,
            after,
            sortRule,
            sortType
        ))
