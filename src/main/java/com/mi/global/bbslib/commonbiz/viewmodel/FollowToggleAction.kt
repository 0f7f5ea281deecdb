/*
 * Flips an item's follow flag only when a CSRF-protected update request, run on the IO dispatcher,
 * returns code 0, then publishes the item to the view model's status LiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.NotificationListModel
import com.mi.global.bbslib.commonbiz.network.repos.CsrfUpdateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

internal class FollowToggleAction(
    private val item: NotificationListModel.Data.Item,
    private val viewModel: NotificationViewModel2,
    private val csrfToken: String,
    private val body: RequestBody
) {
    suspend operator fun invoke() {
        // Captured before the request so the new value is the negation of the state the request
        // started from.
        val oldFollowStatus = item.follow_status
        val result = withContext(Dispatchers.IO) { CsrfUpdateRequest(viewModel.repo, csrfToken, body)() }
        if ((result as BasicModel).code == 0) {
            item.follow_status = !oldFollowStatus
        }
        // Set on success and on a nonzero code alike, so observers also get the unchanged item.
        viewModel.statusLiveData.value = item
    }
}
