/*
 * Fetches one page of a user's followers or following list on the IO dispatcher and passes it to
 * the paged view model's onFollowPage. The type, page size and cursor are fixed at construction,
 * so each instance loads one page.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.FollowerAndFollowingModel
import com.mi.global.bbslib.commonbiz.network.repos.followerListCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchFollowersAction(
    private val viewModel: PagedPostViewModel,
    private val userId: String,
    private val followType: Int,
    private val limit: Int,
    private val after: String
) {
    suspend operator fun invoke() {
        loadFollowers()
    }

    private suspend fun loadFollowers() {
        val repo = viewModel.repo
        // followerListCoroutine takes the user id, follow type, page size and cursor, but not the
        // repo read above.
        val model: FollowerAndFollowingModel = withContext(Dispatchers.IO) { followerListCoroutine(userId, followType,
            limit, after) }
        // The page goes through onFollowPage, which sets posts and the whole list.
        viewModel.onFollowPage(after, model)
    }
}
