/*
 * Sends the given string list through SubmitUserIdsSuspend on the IO dispatcher and stores its
 * result in resultData afterwards.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.SubmitUserIdsSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RecommendViewModel.StringListCoroutine(list: List<String>) {
    resultData.value = withContext(Dispatchers.IO) {
        SubmitUserIdsSuspend(list)
    }
}
