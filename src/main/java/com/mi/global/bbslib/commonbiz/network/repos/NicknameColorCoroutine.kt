/*
 * Changes a user's nickname color by sending the caller's CSRF token and a NicknameColorParam to
 * meApiService2.editNicknameColor.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.param.NicknameColorParam
import kotlinx.coroutines.CoroutineScope

class NicknameColorCoroutine(
    private val repository: MeRepository,
    private val csrfToken: String,
    private val param: NicknameColorParam
) {
    suspend operator fun invoke(scope: CoroutineScope): BasicModel {
        // This call goes through awaitCallCancellable rather than awaitCall, and the token comes
        // from the constructor, not from UserCache.
        return with(repository.apiServices) { awaitCallCancellable(meApiService2.editNicknameColor(csrfToken, param)) }
    }
}
