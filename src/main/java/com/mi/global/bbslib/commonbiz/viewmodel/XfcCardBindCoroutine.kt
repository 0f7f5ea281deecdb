/*
 * Binds a card number with a code by calling BindXfcCard on the IO dispatcher, then stores the
 * result in the task view model's resultData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.XfcCardBindResultModel
import com.mi.global.bbslib.commonbiz.network.repos.BindXfcCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class XfcCardBindCoroutine(
    private val vm: TaskViewModel,
    private val cardNum: String,
    private val code: String
) {
    // The repository request block runs on the IO dispatcher
    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        // cardNum and code are passed as given, and the view model is only written to after the
        // call returns.
        withContext(
            Dispatchers.IO
        ) { BindXfcCard(cardNum, code) }.also { vm.resultData.value = it }
    }
}
