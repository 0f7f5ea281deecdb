/*
 * Sends a follow request for one user with the given follow type and token on the IO dispatcher,
 * then stores the result in the view model's discoveryFollow value.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FollowUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FollowUserBlock(
    private val viewModel: PostActionViewModel,
    private val userId: String,
    private val followType: Int,
    private val token: String,
) {
    suspend fun invoke() {
        viewModel.discoveryFollow.value = withContext(Dispatchers.IO) {
            FollowUser(userId, followType, viewModel.repo, token)()
        }
    }
}
