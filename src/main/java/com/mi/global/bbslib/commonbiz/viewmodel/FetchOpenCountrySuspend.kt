package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.OpenCountryModel
import com.mi.global.bbslib.commonbiz.network.repos.FetchOpenCountry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SimpleRepoViewModel.fetchOpenCountrySuspend(){
    // The IO result must be an OpenCountryModel or the cast throws; it is then posted on the
    // caller's context.
    val model = withContext(Dispatchers.IO) {
        FetchOpenCountry(repository)()
    } as OpenCountryModel
    this.liveState.value = model
}
