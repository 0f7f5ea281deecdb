package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.repos.DeviceIdRequestCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.fetchBasicModelSuspend() {
    // The cast assumes the IO block always returns a BasicModel; any other result throws
    // ClassCastException.
    var model = withContext(Dispatchers.IO) { DeviceIdRequestCoroutine()() } as BasicModel
    // A nonzero code is published as-is and requestData is skipped.
    if (model.code != 0) {
        detailData.value = model
        return
    }
    model = requestData()
    detailData.value = model
}
