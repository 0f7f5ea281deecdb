/*
 * Holds the blocked-user screen's state. It fetches pages of blocked users from UserRepo into
 * blockedUserList and sends unblock requests whose responses land in unblockResult for the UI to
 * observe.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.BlockUserListModel
import base.BaseViewModel
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import com.mi.global.bbslib.commonbiz.network.repos.getBlockedList
import com.mi.global.bbslib.commonbiz.network.repos.userBlockUpdate
import feed.FeedSignal

class BlockUserViewModel(application: Application, val repo: UserRepo) :
    BaseViewModel(application) {
    var page = 1
    val pageSize = 10
    val blockResult = MutableLiveData<BasicModel>()
    val unblockResult = MutableLiveData<BasicModel>()
    val blockedUserList = MutableLiveData<BlockUserListModel>()
    var hasMore = true


    /**
     * Both branches request the current page with pageSize and publish to blockedUserList.
     * isRefresh only selects the BaseViewModel launcher.
     */
    fun getBlockedList(isRefresh: Boolean) {
        if (isRefresh) {
            launchRefresh {
                val basicModel = repo.getBlockedList(page, pageSize)
                with(this) {
                    blockedUserList.value = basicModel
                }
            }
        } else {
            launchLoadMore {
                val basicModel = repo.getBlockedList(page, pageSize)
                with(this) {
                    blockedUserList.value = basicModel
                }
            }
        }
    }

    /**
     * Lifts the block on the user (block_status 0); on success the unblock signal removes the
     * user's row from the block list.
     */
    fun unblockUser(item: BlockUserListModel.Data.UserItem) {
        // Without a user id there is nothing to unblock, so no request starts and unblockResult
        // keeps its previous value.
        val userId = item.user_id ?: return
        launchWithLoading {
            unblockResult.value = userBlockUpdate(userId, 0)
        }
    }
}
