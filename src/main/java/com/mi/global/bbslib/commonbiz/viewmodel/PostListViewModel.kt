package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import com.mi.global.bbslib.commonbiz.network.repos.userBlockUpdate

class PostListViewModel(
    application: Application,
    val repo: UserRepo
) : BaseViewModel2(application) {
    val pageSize = 10
    var page = 1

    val listData = MutableLiveData<Any>()
    val detailData = MutableLiveData<Any>()
    val followData = MutableLiveData<Any>()
    val likeData = MutableLiveData<Any>()
    val errorData = MutableLiveData<Any>()

    var hasMore = true

    fun follow(uid: Long, csrf: Boolean) {
        // follow and unfollow both run without a loading indicator.
        launch { BanPostContinuation(uid, csrf) }
    }

    fun unfollow(uid: Long, csrf: Boolean) {
        launch { BlockUserSuspend(this, uid, csrf)() }
    }

    /**
     * With saveOnLoad true, the load runs through launchWithLoading; otherwise it runs through a
     * plain launch, using a different coroutine.
     */
    fun refresh(saveOnLoad: Boolean) {
        if (saveOnLoad) launchWithLoading { fetchBlockUserList() }
        else launch { blockUserListLoad(this) }
    }

    /**
     * Blocks the user (block_status 1); the result goes to listData, which the profile screen reads
     * as the block result.
     */
    fun blockUser(userId: String) {
        launchWithLoading { listData.value = userBlockUpdate(userId, 1) }
    }

    /**
     * Lifts the block on the user (block_status 0); the result goes to detailData, which the
     * profile screen reads as the unblock result.
     */
    fun unblockUser(userId: String) {
        launchWithLoading { detailData.value = userBlockUpdate(userId, 0) }
    }
}
