/*
 * Loads one page of a user's follow list on the IO dispatcher and hands it to onFollowPage
 * together with the cursor it was requested after.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.followerListCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FollowListCoroutine(viewModel: PagedPostViewModel, userId: String, followType: Int, limit: Int, after: String) {
    val res = withContext(Dispatchers.IO) {
        followerListCoroutine(userId, followType, limit, after)
    }
    viewModel.onFollowPage(after, res)
}
