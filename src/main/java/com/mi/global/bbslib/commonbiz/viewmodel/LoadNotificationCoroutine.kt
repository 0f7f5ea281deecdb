/*
 * Runs the repository's notifications request on the IO dispatcher and stores whatever it returns,
 * unchanged, in the view model's resultLiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.NotificationModel
import com.mi.global.bbslib.commonbiz.network.repos.notifications
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadNotificationCoroutine constructor(private val vm: RepoBackedViewModel2) {
    // The repository request block runs on the IO dispatcher
    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        // The result is written only after the IO block finishes, so an exception thrown by the
        // request reaches the caller and leaves resultLiveData as it was.
        withContext(Dispatchers.IO) { vm.repository.notifications() }
            .also { vm.resultLiveData.value = it }
    }
}
