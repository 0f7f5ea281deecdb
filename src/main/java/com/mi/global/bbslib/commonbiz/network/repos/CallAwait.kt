package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.network.ApiServices
import retrofit2.Call

/**
 * Awaits the answer of a Retrofit call (see ApiServices.awaitCall), for request pieces outside
 * ApiServices' scope.
 */
suspend fun <T : Any> Call<T>.awaitCall(): T = ApiServices.awaitCall(this)
