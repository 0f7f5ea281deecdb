package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.FollowerAndFollowingModel
import com.mi.global.bbslib.commonbiz.network.repos.followerListCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The cast throws ClassCastException if the call returns any other type, so posts is never set to
 * a wrong type.
 */
suspend fun FollowListCoroutine(viewModel: PagedPostViewModel, userId: String, followType: Int, limit: Int, after: String) {
    val res = withContext(Dispatchers.IO) {
        followerListCoroutine(userId, followType, limit, after)
    } as FollowerAndFollowingModel
    viewModel.onFollowPage(after, res)
}
