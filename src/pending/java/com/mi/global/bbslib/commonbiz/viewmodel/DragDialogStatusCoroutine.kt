package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchDragDialogStatus
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.DragDialogStatusCoroutine() {
    // Only ask the server while the dialog is not yet marked as shown locally
    if (!MMKV.defaultMMKV().decodeBool("drag_dialog", false)) {
        withContext(Dispatchers.IO) {
            FetchDragDialogStatus(repo, this)
        }.let {
            // A null flag from the server is stored as false, so the server is asked again on the
            // next call.
            MMKV.defaultMMKV().encode("drag_dialog", it.isHasShow ?: false)
        }
    }
}
