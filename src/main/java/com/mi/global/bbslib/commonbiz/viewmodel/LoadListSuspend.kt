/*
 * Queries the media list through basisRepo and hands the result to resultLiveData for observers.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MediaQueryViewModel.loadList() {
        val dataList =
            withContext(Dispatchers.Main) {
                basisRepo.queryMediaList()
            }
        resultLiveData.value = dataList
    }
