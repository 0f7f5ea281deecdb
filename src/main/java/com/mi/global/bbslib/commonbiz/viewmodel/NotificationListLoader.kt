/*
 * Loads one page of notifications for the given type, using limit and the after cursor, and posts
 * the fetched result to the view model's listLiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchNotificationList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
internal class NotificationListLoader(
    private val viewModel: NotificationViewModel2,
    private val type: String,
    private val limit: Int,
    private val after: String
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val repository = viewModel.repo
        // The fetch runs on the IO dispatcher.
        val result = withContext(Dispatchers.IO) { FetchNotificationList(repository, type, limit, after)() }
        // LiveData's value setter must run on the main thread, so this loader has to be invoked
        // from a coroutine running there.
        viewModel.listLiveData.value = result
    }
}
