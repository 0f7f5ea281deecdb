/*
 * Fetches the forum list from the forum API service with no parameters, suspending the caller
 * until awaitCall yields the ForumListModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

class FetchForumList constructor(
    private val networkRepository3: NetworkRepository3
) {
    suspend operator fun invoke(): ForumListModel {
        return ApiServices.getForumApiService().getForumList().awaitCall()
    }
}
