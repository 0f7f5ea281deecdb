package com.mi.global.bbslib.commonbiz.viewmodel

import androidx.media3.common.s0_2
import kotlinx.coroutines.CoroutineScope

/**
 * Raises the loading flag around block; any Throwable from block is logged and swallowed, so
 * callers never see the failure.
 */
suspend fun CoroutineScope.RunWithLoadingCoroutine(
    viewModel: BaseViewModel2,
    block: suspend () -> Unit,
) {
    try {
        viewModel.loading.value = true
        block()
        viewModel.loading.value = false
    } catch (e: Throwable) {
        s0_2.E("msg:", e.message, this::class.java.name)
        // Cleared on both paths so a failed block never leaves the loading flag stuck on.
        viewModel.loading.value = false
    }
}
