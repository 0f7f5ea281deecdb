/*
 * Sends a follow change with a CSRF token on IO; only response code 0 flips the item's
 * follow_status, and the item is republished to feedItems either way.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.FollowerAndFollowingModel
import com.mi.global.bbslib.commonbiz.network.repos.CsrfUpdateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

internal suspend fun PagedPostViewModel.toggleFollow(
    item: FollowerAndFollowingModel.Data.Item,
    csrfToken: String,
    body: RequestBody
) {
    val originalFollowState = item.follow_status
    val response =
        withContext(Dispatchers.IO) { CsrfUpdateRequest(repo, csrfToken, body)() }
    if (response.code == 0) {
        item.follow_status = !originalFollowState
    }
    feedItems.setValue(item)
}
