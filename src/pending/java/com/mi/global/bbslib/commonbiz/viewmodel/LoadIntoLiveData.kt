package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchUserGuideConfigCoroutine

suspend fun HomeViewModel.LoadIntoLiveData() {
    // setValue replaces shareData with whatever the user guide config fetch returns.
    shareData.setValue(com.mi.global.bbslib.commonbiz.network.repos.FetchUserGuideConfigCoroutine())
}
