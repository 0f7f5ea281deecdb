/*
 * Sends a ban or unban request for one user on the IO dispatcher and publishes the response paired
 * with the requested flag.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.BanPostRequest
import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PostListViewModel.BanPostContinuation(userId: Long, isBanPost: Boolean) {
    likeData.value = Pair(
        withContext(Dispatchers.IO) { BanPostRequest(repo, UserCache.getCsrfToken(), userId, isBanPost)() }, isBanPost
    )
}
