package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.FollowerAndFollowingModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import app.event.TextFlagEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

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
    val posts = MutableLiveData<List<FollowerAndFollowingModel.Data.Item>?>()
    val feedItems = MutableLiveData<List<FollowerAndFollowingModel.Data.Item>?>()

    private val pageSize = 20
    private var afterCursor: String = ""
    var hasMore: Boolean = true
        private set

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

    /**
     * Takes one loaded page: posts gets the page's rows, feedItems the whole list so far (a page
     * asked for with an empty cursor starts the list again). Paging ends at an empty page or
     * when the server sends no next cursor.
     */
    fun onFollowPage(after: String, model: FollowerAndFollowingModel) {
        val page = model.data?.list.orEmpty()
        afterCursor = model.data?.after.orEmpty()
        hasMore = page.isNotEmpty() && afterCursor.isNotEmpty()
        feedItems.value = if (after.isEmpty()) page else feedItems.value.orEmpty() + page
        posts.value = page
    }

    /** Next page of the list. */
    fun loadMore(userId: String, followType: Int) {
        loadPosts(userId, followType)
    }

    /** Loads the list again from its first page, showing loading. */
    fun refresh(userId: String, followType: Int) {
        afterCursor = ""
        hasMore = true
        loadPosts(userId, followType, false)
    }

    fun follow(userId: String, position: Int) {
        changeFollow(userId, position, 1)
    }

    fun unfollow(userId: String, position: Int) {
        changeFollow(userId, position, 0)
    }

    /**
     * followType 1 follows, 0 unfollows. On success the row at position takes the new state and
     * the change is broadcast as a TextFlagEvent (user id, followed), which the lists redraw from.
     */
    private fun changeFollow(userId: String, position: Int, followType: Int) {
        launch {
            val body = JSONObject().put("follow_user_id", userId).put("follow_type", followType)
                .toString().toRequestBody(MediaTypes.jsonMediaType)
            val result = withContext(Dispatchers.IO) {
                ApiServices.awaitCall(ApiServices.getCommonApiService().followUser(body, UserCache.getCsrfToken()))
            }
            if (result.code == 0) {
                val followed = followType == 1
                feedItems.value?.getOrNull(position)?.takeIf { it.user_id == userId }?.follow_status = followed
                EventBus.getDefault().post(TextFlagEvent(userId, followed))
            }
        }
    }
}
