/*
 * Fetches one page of notifications for the given type and limit, continuing after the given
 * cursor on the IO dispatcher, and posts it to loadMoreLiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchNotificationList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationListContinuation(private val viewModel: NotificationViewModel2,private val type: String?,private val limit: Int,private val after: String?) {

    suspend operator fun invoke() {
        val feedList = withContext(Dispatchers.IO) {
            // A null type or after is passed as an empty string.
            FetchNotificationList(viewModel.repo, type.orEmpty(), limit,
                after.orEmpty())()
        }
        viewModel.loadMoreLiveData.value = feedList
    }
}
