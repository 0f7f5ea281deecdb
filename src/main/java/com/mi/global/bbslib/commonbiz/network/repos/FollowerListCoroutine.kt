/*
 * Fetches a follow list for userId from the Me service and awaits a FollowerAndFollowingModel,
 * passing followType, limit and after through unchanged.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.FollowerAndFollowingModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal suspend fun followerListCoroutine(
  userId: String,
  followType: Int,
  limit: Int,
  after: String
): FollowerAndFollowingModel {
    return ApiServices.awaitCall(
        ApiServices.getMeApiService2().getFollowList(
            userId,
            followType,
            limit,
            after
        )
    )
}
