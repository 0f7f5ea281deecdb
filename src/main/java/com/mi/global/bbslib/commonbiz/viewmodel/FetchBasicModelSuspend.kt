/*
 * Runs DeviceIdRequestCoroutine on the IO dispatcher; a nonzero code is posted to detailData as
 * is, otherwise requestData()'s result is posted.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.DeviceIdRequestCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.fetchBasicModelSuspend() {
    var model = withContext(Dispatchers.IO) { DeviceIdRequestCoroutine()() }
    if (model.code != 0) {
        detailData.value = model
        return
    }
    model = requestData()
    detailData.value = model
}
