/*
 * Loads the recommended forum list for one board by invoking an instance; boardId and the type
 * string go to getOperatorForumList unchanged, and neither is checked.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ForumRecommendListModel

class FetchForumRecommendList(private val owner: NetworkRepository3,
                                private val boardId: Int,
                                private val type: String) {
    suspend operator fun invoke(): ForumRecommendListModel {
        owner.network.run {
            return awaitCall(forumApiService2.getOperatorForumList(boardId, type))
        }
    }
}
