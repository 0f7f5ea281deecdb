/*
 * Keeps paging state for a discover list in a view model: onDiscoverListLoaded reads each response
 * to set hasMore and afterCursor, and loadDiscover either starts a refresh through
 * launchWithLoading or launches a ProfileDataLoader.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.network.repos.PostRepository

class DiscoverListViewModel(
    application: Application,
    val repo: PostRepository
) :
    BaseViewModel2(application) {
    val discoverData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val loadState: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val followData: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var lastQuery: String = ""

    val pageSize = 10

    var afterCursor = ""
    var hasMore = true
    val replyData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    fun onDiscoverListLoaded(data: DiscoverListModel) {
        // Empty or null records end paging and leave afterCursor as it was; otherwise a null after
        // resets the cursor to an empty string.
        if (data.data?.records.isNullOrEmpty()) {
            hasMore = false
        } else {
            hasMore = true
            afterCursor = data.data!!.after ?: ""
        }
    }

    fun loadDiscover(isRefresh: Boolean) {
        if (isRefresh) {
            launchWithLoading { LoadForumDataAction() }
        } else {
            launch(ProfileDataLoader(this))
        }
    }
}
