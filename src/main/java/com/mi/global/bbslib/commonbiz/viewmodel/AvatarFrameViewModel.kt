/*
 * Loads pages of avatar pendants from UserRepo, either the full list or the current user's own,
 * and publishes each response to a LiveData the UI observes. Both loaders request the shared page
 * and pageSize. The page number only moves forward in updateHasMore, which decides from a returned
 * page whether another one exists, so each response must pass through it before the next page is
 * requested.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.PendantModel
import com.mi.global.bbslib.commonbiz.model.PendantUserModel
import base.BaseViewModel
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import com.mi.global.bbslib.commonbiz.network.repos.getAvatarPendantList
import com.mi.global.bbslib.commonbiz.network.repos.getUserAvatarPendantList

class AvatarFrameViewModel(application: Application, val repo: UserRepo) :
    BaseViewModel(application) {
    var page = 1
    val pageSize = 10
    var hasMore = true
    val avatarPendants = MutableLiveData<PendantModel>()
    val userAvatarPendants = MutableLiveData<PendantModel>()
    val pendantUsers = MutableLiveData<PendantUserModel>()
    val operationResult = MutableLiveData<BasicModel>()
    val statusResult = MutableLiveData<BasicModel>()

    /**
     * A full page means more may follow, so the method advances page. A short or empty page ends
     * paging and leaves page unchanged. With pageSize 10, a 10-item response on page 1 sets page
     * to 2. A 7-item response or a null list sets hasMore to false and leaves page at 1.
     */
    fun updateHasMore(pendantModel: PendantModel) {
        val list = pendantModel.data?.list
        if (list.isNullOrEmpty()) {
            hasMore = false
            return
        }
        if (list.size < pageSize) {
            hasMore = false
        } else {
            hasMore = true
            page++
        }
    }

    /**
     * Refresh and load-more send the same request and write the same LiveData. isRefresh only
     * picks which BaseViewModel launcher runs it.
     */
    fun getAvatarPendantList(isRefresh: Boolean) {
        if (isRefresh) {
            launchRefresh {
                val basicModel = repo.getAvatarPendantList(page, pageSize)
                with(this) {
                    avatarPendants.value = basicModel
                }
            }
        } else {
            launchLoadMore {
                val basicModel = repo.getAvatarPendantList(page, pageSize)
                with(this) {
                    avatarPendants.value = basicModel
                }
            }
        }
    }

    fun getUserAvatarPendantList(isRefresh: Boolean) {
        if (isRefresh) {
            launchRefresh {
                val basicModel = repo.getUserAvatarPendantList(page, pageSize)
                with(this) {
                    userAvatarPendants.value = basicModel
                }
            }
        } else {
            launchLoadMore {
                val basicModel = repo.getUserAvatarPendantList(page, pageSize)
                with(this) {
                    userAvatarPendants.value = basicModel
                }
            }
        }
    }


}
