/*
 * Loads the activity list for xfcId on the IO dispatcher through owner.repo, then publishes it to
 * owner.postLiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.XfcActivityListDataModel
import com.mi.global.bbslib.commonbiz.network.xfcActivityList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fetches Xfc activities */
class FetchXfcActivitiesJob(
    private val owner: PostDetailViewModel,
    private val xfcId: Int,
) {
    suspend operator fun invoke() {
        val result: XfcActivityListDataModel = withContext(Dispatchers.IO) {
            // The owner's pageIndex and retryLimit are read when the job runs, so they must be set
            // beforehand.
            owner.repo.xfcActivityList(xfcId, owner.pageIndex, owner.retryLimit)
        }

        // Assigned after leaving the IO context.
        owner.postLiveData.value = result
    }
}
