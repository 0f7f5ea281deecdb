/*
 * Runs FollowUser with the owner's repository and the given token, then passes the outcome to
 * callback as an Int code.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.repos.FollowUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Invokes FollowUser, calling back with result code, or -1 if there was a BasicModel was not returned
 */
class FollowUserJob(
    private val owner: PostActionViewModel,
    private val userId: String,
    private val followType: Int,
    private val token: String,
    private val callback: (Int) -> Unit,
) {
    suspend operator fun invoke() {
        val result: BasicModel? = withContext(Dispatchers.IO) {
            // The FollowUser object is built and then invoked at once through its invoke operator.
            FollowUser(
                userId = userId,
                followType = followType,
                linkPreviewRepoHolder = owner.repo,
                token = token
            )()
        }

        // The callback runs once per invoke, after withContext has returned.
        if (result != null) {
            callback(result.code)
        } else {
            // A server code of -1 would look the same as a missing answer to the callback.
            callback(-1)
        }
    }
}
