package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.SignBadgeModel
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo

class PagedListViewModel7(
    app: Application,
    val repository: UserRepo
) : BaseViewModel2(app) {
    val items = MutableLiveData<Any?>()
    val loadState = MutableLiveData<Any?>()
    /** Each page of the collected badges (the badge page's list under the check-in badges). */
    val headerData = MutableLiveData<SignBadgeModel?>()
    /** One page of the collected badges. */
    val signBadgeData = MutableLiveData<SignBadgeModel?>()
    var hasMore = true
    val pageSize = 10
    /**
     * Paging starts at page 1, with 10 items per page.
     */
    var page = 1
}
