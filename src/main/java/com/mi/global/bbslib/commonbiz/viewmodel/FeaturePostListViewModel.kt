package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.network.repos.ForumRepository

class FeaturePostListViewModel(application: Application, val repo: ForumRepository) : BaseViewModel2(application) {

    val pageSize = 10
    var pageIndex: Int = -1
    var cursor = ""
    var hasMore = true
    val postsLive = object : MutableLiveData<Any>() {
        override fun setValue(value: Any?) {
            super.setValue(value)
            onPageLoaded(value as? DiscoverListModel)
        }
    }

    /** The album's id: the list is loaded by it (the loader sends pageIndex as the special's id). */
    var specialId: Int
        get() = pageIndex
        set(value) { pageIndex = value }

    /** The cursor of the next page; empty = start from the first page. */
    var lastPageNumber: String
        get() = cursor
        set(value) { cursor = value }

    /** Whether more pages can be loaded. */
    var completeEnable: Boolean
        get() = hasMore
        set(value) { hasMore = value }

    /** Every post loaded so far (a first page replaces them). */
    val posts = MutableLiveData<List<DiscoverListModel.Data.Record>>()

    val loadState = MutableLiveData<FeedLoadState>()

    /** Loads the next page (the first when lastPageNumber is empty); loading shows the loading state. */
    fun load(loading: Boolean) {
        if (!hasMore || pageIndex < 0) return
        loadState.value = FeedLoadState(true)
        loadPosts(loading)
    }

    private fun onPageLoaded(model: DiscoverListModel?) {
        if (model == null || model.code != 0) {
            loadState.value = FeedLoadState(false, true, model?.msg.orEmpty())
            return
        }
        val firstPage = cursor.isEmpty()
        val after = model.data?.after.orEmpty()
        hasMore = after.isNotEmpty() && after != cursor
        cursor = after
        val records = model.data?.records.orEmpty()
        posts.value = if (firstPage) records else posts.value.orEmpty() + records
        loadState.value = FeedLoadState(false)
    }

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
