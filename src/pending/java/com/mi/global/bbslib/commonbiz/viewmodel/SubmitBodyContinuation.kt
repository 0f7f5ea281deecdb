/*
 * Posts the body with the CSRF token through network on the IO dispatcher and publishes the result
 * into data.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.postWithCsrf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

suspend fun UnlockListAdapter.SubmitBodyContinuation(csrfToken: String, body: RequestBody, ) {
    data.value = withContext(Dispatchers.IO, { network.postWithCsrf(csrfToken, body) })
}
