package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.FollowerAndFollowingModel
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo

/**
 * File: PagedPostViewModel.kt
 *
 * Description: Loads a user's posts page by page from the repository.
 */
class PagedPostViewModel(
    application: Application,
    val repo: UserRepo
) : BaseViewModel2(application) {

    /**
     * posts and feedItems are separate streams, so an observer of one never receives the other's
     * results.
     */
    val posts = MutableLiveData<FollowerAndFollowingModel?>()
    val feedItems = MutableLiveData<List<FollowerAndFollowingModel.Data.Item>?>()

    private val pageSize = 20
    private var afterCursor: String = ""
    private var hasMore: Boolean = true

    /**
     * Loads the next page of posts while more pages are available.
     */
    fun loadPosts(userId: String, postType: Int, emptyDefault: Boolean = true) {
        // Once hasMore is false, further calls do nothing. Nothing in this class sets it back to
        // true.
        if (hasMore) {
            // With emptyDefault true the page loads without a loading indicator, and with false it
            // goes through launchWithLoading.
            if (emptyDefault) {
                launch {
                    FollowListCoroutine(this@PagedPostViewModel, userId, postType, pageSize, afterCursor)
                }
            } else {
                launchWithLoading {
                    FollowListCoroutine(this@PagedPostViewModel, userId, postType, pageSize, afterCursor)
                }
            }
        }
    }
}
