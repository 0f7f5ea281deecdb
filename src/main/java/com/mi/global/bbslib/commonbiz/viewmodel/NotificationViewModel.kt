package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.RecFourmModel
import com.mi.global.bbslib.commonbiz.network.repos.BoardIdsSubmit
import com.mi.global.bbslib.commonbiz.network.repos.FetchRecForum
import com.mi.global.bbslib.commonbiz.network.repos.NetworkRepository3
import com.mi.global.bbslib.commonbiz.network.repos.bodySubmitCall
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import recforum.RecForumAdapter

class NotificationViewModel(application: Application, val repo: NetworkRepository3) :
    BaseViewModel2(application) {
    /**
     * Both data holders start with a null value, so observers must handle null before any load has
     * posted a result.
     */
    val dataLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val secondaryDataLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    /**
     * Starts as false rather than null, so a first observer receives false immediately.
     */
    val flagLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)

    /**
     * The rows of the recommended-forums dialog; null when the recommendations could not be had.
     */
    val notificationData = MutableLiveData<List<RecFourmModel.Item>?>()

    /**
     * The recommended forums as the server sent them.
     */
    val forumData = MutableLiveData<RecFourmModel?>()

    /**
     * Whether the follow button can be pressed.
     */
    val isLoading = MutableLiveData<Boolean>()

    fun loadFeed() {
        launch {
            val model = runCatching { FetchRecForum() }.getOrNull()
            if (model != null) forumData.value = model else notificationData.value = null
        }
    }

    /**
     * Every recommended forum becomes a ticked row of the bulk follow.
     */
    fun createRecForumData(model: RecFourmModel) {
        notificationData.value = model.data?.onEach { it.isChecked = true }
    }

    /**
     * Follows (collect_type 1) or leaves (collect_type 0) one forum; the row is redrawn on success.
     */
    fun changeForumStatus(item: RecFourmModel.Item, follow: Boolean) {
        val body = JSONObject()
            .put("board_id", item.board_id)
            .put("collect_type", if (follow) 1 else 0)
            .toString()
            .toRequestBody(MediaTypes.jsonMediaType)
        launch {
            if (bodySubmitCall(body).code == 0) {
                item.isFollow = follow
                notificationData.value = notificationData.value
            }
        }
    }

    /**
     * Follows every ticked forum at once; the answer is true when the server took them.
     */
    fun followForums(adapter: RecForumAdapter): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        val boardIds = adapter.getSelectedItems().map { it.board_id }
        launchWithLoading { result.value = BoardIdsSubmit(boardIds).fetch().code == 0 }
        return result
    }

}
