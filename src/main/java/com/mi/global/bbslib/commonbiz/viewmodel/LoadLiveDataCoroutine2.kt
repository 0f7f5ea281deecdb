/*
 * Fetches the hobby list on the IO dispatcher, then turns each entry into an InterestModel with
 * its id, name and selected flag and publishes that list to the home view model's rankData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.InterestModel
import com.mi.global.bbslib.commonbiz.network.repos.HobbyLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadLiveDataCoroutine2(private val vm: HomeViewModel) {
    // The repository request block runs on the IO dispatcher
    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        // A null hobbyList publishes an empty list instead of null; the rankData assignment runs
        // after withContext returns, on the caller's dispatcher rather than on IO.
        withContext(Dispatchers.IO) { HobbyLoader().load() }
            .also { model -> vm.rankData.value = model.hobbyList.orEmpty().map { InterestModel(it.hobbyId, it.hobbyName, it.isSelected) } }
    }
}
