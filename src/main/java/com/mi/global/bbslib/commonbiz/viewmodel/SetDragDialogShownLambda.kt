/*
 * Stores a "drag_dialog" true flag in MMKV's default instance on the calling thread, then runs
 * BasicDataFetch with the view model's repo on the IO dispatcher and ignores its result.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.BasicDataFetch
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetDragDialogShownLambda(
    private val viewModel: DiscoverViewModel2
) : suspend () -> Unit {
    override suspend fun invoke() {
        val flagKey = "drag_dialog"
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode(flagKey, true)
        val repo = viewModel.repo
        withContext(Dispatchers.IO) { BasicDataFetch(repo)() }
    }
}
