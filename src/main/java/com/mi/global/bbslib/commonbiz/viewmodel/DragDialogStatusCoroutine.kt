package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchDragDialogStatus
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.DragDialogStatusCoroutine() {
    // Only ask the server while the dialog is not yet marked as shown locally
    if (!MMKV.defaultMMKV().decodeBool("drag_dialog", false)) {
        withContext(Dispatchers.IO) {
            repo.FetchDragDialogStatus()
        }.let {
            // A null flag from the server is stored as false, so the server is asked again on the
            // next call.
            // Status 1: the editor pop-up was already shown.
            MMKV.defaultMMKV().encode("drag_dialog", it.data?.status == 1)
        }
    }
}
