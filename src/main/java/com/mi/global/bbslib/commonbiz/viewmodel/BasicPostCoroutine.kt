/*
 * Sends the given request body through BodyRequestCoroutine on the IO dispatcher and publishes the
 * result to the page view model's listLiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.BodyRequestCoroutine

import okhttp3.RequestBody

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BasicPostCoroutine(
    private val viewModel: PageViewModel,
    private val body: RequestBody
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            BodyRequestCoroutine(body)()
        }
        viewModel.listLiveData.value = result
    }
}
