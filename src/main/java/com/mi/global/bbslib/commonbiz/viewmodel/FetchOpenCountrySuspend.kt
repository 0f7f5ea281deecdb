package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchOpenCountry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SimpleRepoViewModel.fetchOpenCountrySuspend(){
    // The IO result is posted on the caller's context.
    val model = withContext(Dispatchers.IO) {
        FetchOpenCountry(repository)()
    }
    this.liveState.value = model
}
