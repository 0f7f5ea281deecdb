/*
 * Sends an email edit, with its subscribe flag, on the IO dispatcher through EditEmailCall. The
 * answer is written to the post action view model's emailResultData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.EditEmailCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditEmailCoroutine(
    private val viewModel: PostActionViewModel,
    private val email: String,
    private val isXfcSubscribe: Boolean
) {
    suspend operator fun invoke() {
        viewModel.emailResultData.value = withContext(Dispatchers.IO) {
            EditEmailCall(email, isXfcSubscribe, viewModel.repo)()
        }
    }
}
