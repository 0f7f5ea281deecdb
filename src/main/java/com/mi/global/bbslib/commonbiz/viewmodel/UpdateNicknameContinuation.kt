/*
 * Sends a nickname update with the CSRF token and parameters given by the caller on the IO
 * dispatcher, then stores the result in loadResult.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.param.NicknameParam
import com.mi.global.bbslib.commonbiz.network.repos.nicknameUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UpdateNicknameContinuation(owner: ForumViewModel, csrfToken: String?, param: NicknameParam?) {
    val result = withContext(Dispatchers.IO) {
        // Both arguments are nullable and are passed through unchanged.
        nicknameUpdate(csrfToken, param)
    }
    owner.loadResult.value = result
}
