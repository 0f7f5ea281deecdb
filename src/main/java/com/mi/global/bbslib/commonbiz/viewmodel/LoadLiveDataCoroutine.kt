/*
 * Runs requestData and stores its result in statusData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

suspend fun HomeViewModel.loadLiveData() {
    statusData.value = requestData()
}
