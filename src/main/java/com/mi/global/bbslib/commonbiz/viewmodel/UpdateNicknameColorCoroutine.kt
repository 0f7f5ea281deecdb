/*
 * Sends a nickname colour change with a CSRF token on the IO dispatcher. The answer is written to
 * the nickname style view model's eventData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.param.NicknameColorParam
import com.mi.global.bbslib.commonbiz.network.repos.NicknameColorCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateNicknameColorCoroutine(
    private val viewModel: NicknameStyleViewModel,
    private val csrfToken: String, private val param: NicknameColorParam
) {
    suspend operator fun invoke() {
        viewModel.eventData.value = withContext(Dispatchers.IO) {
            // The IO block's own CoroutineScope is handed to the call's invoke, so the call runs
            // within that scope.
            NicknameColorCoroutine(viewModel.repo, csrfToken, param)(this)
        }
    }

}
