/*
 * Posts a comment reply body, together with the cached CSRF token, on the IO dispatcher. The
 * answer is stored in replyResultData of the comment post view model.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.TokenBodyCall
import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class SubmitBodyCoroutine(private val viewModel: CommentPostViewModel, private val body: RequestBody) {

    suspend operator fun invoke() {
        val repository = viewModel.repository
        // token is read on the caller's thread before switching to IO
        val csrfToken = UserCache.getCsrfToken()
        // The token is fixed before the request starts, so the call uses the value cached at
        // invoke time.
        viewModel.replyResultData.value = withContext(Dispatchers.IO) {
            TokenBodyCall(csrfToken, body).fetch()
        }
    }
}
