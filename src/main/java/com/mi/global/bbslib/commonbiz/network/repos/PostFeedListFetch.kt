/*
 * Loads one page of the post detail feed for postId, passing limit and the after cursor to
 * getDetailsPageList.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.PostFeedListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun fetchPostFeedList(limit: Int, after: String, postId: Long): PostFeedListModel =
    ApiServices.awaitCall(ApiServices.getDiscoverApiService2().getDetailsPageList(
            limit,
            after,
            postId,))
