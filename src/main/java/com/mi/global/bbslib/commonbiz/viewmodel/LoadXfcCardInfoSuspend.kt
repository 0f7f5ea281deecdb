/*
 * Awaits the card-info call from the repository's network service on the IO dispatcher and stores
 * the result in detailData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TaskViewModel.loadXfcCardInfo(){
        val xfcCardInfoModel =
            withContext(Dispatchers.IO) {
                repository.network.awaitCall(repository.network.xfcApiService2.getXfcCardInfo())
            }
        detailData.value = xfcCardInfoModel
    }
