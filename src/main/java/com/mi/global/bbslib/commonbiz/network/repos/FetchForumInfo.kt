/*
 * Loads forum info for one board id; invoking an instance suspends until awaitCall returns the
 * model.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ForumInfoModel

class FetchForumInfo(private val owner: NetworkRepository3, private val boardId: Int) {
    suspend operator fun invoke(): ForumInfoModel {
        owner.network.run {
            return awaitCall(forumApiService2.getForumInfo(boardId))
        }
    }
}
