/*
 * Wraps one settings-update call as an invocable object built from a repository, token and body.
 * Each invocation sends that same token and body through repo.network's me API service.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

class CsrfBodyRequestCoroutine(private val repo: UserRepo, private val csrfToken: String, private val body: RequestBody) {
    suspend operator fun invoke(): BasicModel = repo.network.getMeApiService2().updateSettings(csrfToken, body).awaitCall()
}
