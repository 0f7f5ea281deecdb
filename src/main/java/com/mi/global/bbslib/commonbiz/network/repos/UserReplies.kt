/*
 * Loads a user's comments from the Me service, passing the limit and the after value straight
 * through, and returns a UserCenterRepliesListModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.UserCenterRepliesListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

class UserReplies(val userId: String, val limit: Int, val after: String) {
    suspend fun fetch(): UserCenterRepliesListModel {
        return ApiServices.awaitCall(ApiServices.getMeApiService2().getUserComments(userId, limit, after))
    }
}
