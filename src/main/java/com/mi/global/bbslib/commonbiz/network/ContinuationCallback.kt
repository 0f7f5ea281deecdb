/*
 * Bridges callback APIs to coroutines: an instance wraps a CancellableContinuation and resumes it
 * with a body or exception from Retrofit, or with the outcome of a Xiaomi account manager future.
 */
package com.mi.global.bbslib.commonbiz.network

import com.xiaomi.passport.accountmanager.XiaomiAccountManagerCallback
import com.xiaomi.passport.accountmanager.XiaomiAccountManagerFuture
import com.xiaomi.passport.servicetoken.data.XmAccountVisibility
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.mi.global.bbslib.commonbiz.utils.LogUtil

/**
 * Resumes a coroutine continuation from a Retrofit callback or a Xiaomi account manager callback.
 */
class ContinuationCallback<T>(
    private val continuation: CancellableContinuation<T>,
) : Callback<T>, XiaomiAccountManagerCallback<XmAccountVisibility> {
    override fun onFailure(call: Call<T>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        try {
            val body = response.body()
            if (body != null) {
                continuation.resume(body)
            } else {
                // Retrofit gives a null body for non-2xx status codes, so an HTTP error response
                // also ends here as this exception rather than in onFailure.
                continuation.resumeWithException(Exception("Null Response Body"))
            }
        } catch (e: Exception) {
            // Errors are only logged; the continuation is not resumed here
            LogUtil.e("BBSNetwork", "Network response error,msg is :" + e.message)
        }
    }

    /**
     * The cast is unchecked at runtime, so if T is not XmAccountVisibility the mismatch shows up
     * only where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run(future: XiaomiAccountManagerFuture<XmAccountVisibility>) {
        // Any exception thrown by getResult is passed to the coroutine instead of escaping the
        // callback.
        runCatching {
            future.getResult()
        }
            .onSuccess { continuation.resume(it as T) }
            .onFailure { continuation.resumeWithException(it) }
    }
}
