/*
 * Keeps cursor paging state for a notification list, starts its page loads and sends follow or
 * unfollow requests for a notification's user. load does nothing once hasMore is false; with
 * isAppend it runs NotificationListLoader through launchWithLoading, otherwise
 * NotificationListContinuation in a plain launch. Both are given the list type, the page size of
 * 15 and the afterCursor value at call time.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import com.mi.global.bbslib.commonbiz.model.NotificationListModel
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo

class NotificationViewModel2(application: Application, val repo: UserRepo) : BaseViewModel2(application) {
    val listLiveData = MutableLiveData<NotificationListModel?>()
    val loadMoreLiveData = MutableLiveData<NotificationListModel?>()
    val statusLiveData = MutableLiveData<Any?>()
    val statusView = MutableLiveData<Boolean?>()
    /** The answer to completing a task. */
    val taskLiveData = MutableLiveData<Any?>()
    val pageSize = 15
    /**
     * Empty before the first page is requested.
     */
    var afterCursor = ""
    var hasMore = true

    /**
     * isAppend defaults to true, so a bare load(type) takes the launchWithLoading path.
     */
    fun load(type: String, isAppend: Boolean = true) {
        if (hasMore) {
            if (isAppend) {
                launchWithLoading(NotificationListLoader(this, type, pageSize, afterCursor))
            } else {
                launch { NotificationListContinuation(this, type, pageSize, afterCursor)() }
            }
        }
    }

    /**
     * Follows the notification's user, or unfollows when already followed; the row item, with its
     * new follow state on success, is posted to statusLiveData.
     */
    fun toggleFollow(item: NotificationListModel.Data.Item, userId: String) {
        // follow_type is 0 when the item is already followed and 1 otherwise, so a followed user
        // with id 42 yields {"follow_user_id":"42","follow_type":0}.
        val body = JSONObject().put("follow_user_id", userId).put("follow_type", if (item.follow_status) 0 else 1)
            .toString().toRequestBody(MediaTypes.jsonMediaType)
        // The CSRF token is read inside the launched block, when the coroutine runs.
        launch { FollowToggleAction(item, this, UserCache.getCsrfToken(), body)() }
    }
}
