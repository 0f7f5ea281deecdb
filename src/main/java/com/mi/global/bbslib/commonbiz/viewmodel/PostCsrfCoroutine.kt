/*
 * Sends a request body with a CSRF token through the settings view model's repo on the IO
 * dispatcher and returns the resulting BasicModel to the caller.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.repos.CsrfBodyRequestCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

suspend fun PostCsrfCoroutine(viewModel: SettingsViewModel, csrfToken: String, body: RequestBody): BasicModel {
    return withContext(Dispatchers.IO) {
        CsrfBodyRequestCoroutine(viewModel.repo, csrfToken, body)()
    }
}
