package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.ForumRepository

class FeaturePostListViewModel(application: Application, val repo: ForumRepository) : BaseViewModel2(application) {

    val pageSize = 10
    var pageIndex: Int = -1
    var cursor = ""
    var hasMore = true
    val postsLive = MutableLiveData<Any>()

    fun loadPosts(loading: Boolean) {
        // Both guards must pass before any request starts: nothing loads once hasMore is false, or
        // while pageIndex is still negative.
        if (!hasMore) return
        
        // pageIndex starts at -1, so loadPosts does nothing until a caller sets it to 0 or more.
        if (pageIndex < 0) return

        if (loading) {
            launchWithLoading { fetchDiscoverPage() }
        } else {
            launch { fetchDiscoverPage() }
        }
    }
}
