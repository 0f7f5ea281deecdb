/*
 * Saves a nickname and pendant edit by sending the cached CSRF token and the param through
 * NickPendantUpdate on the IO dispatcher, then posting its result to the view model's statusView.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.param.NickPendantParam
import com.mi.global.bbslib.commonbiz.network.repos.NickPendantUpdate
import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun editNickPendantSave(viewModel: ForumListViewModel2, param: NickPendantParam) {
    val csrfToken = UserCache.getCsrfToken()
    // Suspends until the fetch returns, so statusView is set only after the request completes.
    val deferred = withContext(Dispatchers.IO) { NickPendantUpdate(csrfToken, param).fetch() }
    viewModel.statusView.value = deferred
}
