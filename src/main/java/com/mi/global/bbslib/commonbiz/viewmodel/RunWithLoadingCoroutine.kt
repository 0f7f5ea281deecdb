/*
 * Runs a block with the view model's loading flag set true and clears the flag whether the block
 * returns or throws. A thrown error is logged by its message and not rethrown.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import kotlinx.coroutines.CoroutineScope
import com.mi.global.bbslib.commonbiz.utils.LogUtil

suspend fun CoroutineScope.RunWithLoadingCoroutine(
    viewModel: BaseViewModel2,
    block: suspend () -> Unit,
) {
    try {
        viewModel.loading.value = true
        block()
        viewModel.loading.value = false
    } catch (e: Throwable) {
        // Here this is the CoroutineScope receiver, so the log tag is the scope's class name.
        LogUtil.e(this::class.java.name, "msg:" + e.message)
        viewModel.loading.value = false
    }
}
