/*
 * Holds the user center screen's state as LiveData: profile info, discover posts, replies, drafts,
 * draft detail and basic info. The profile is fetched through the repository and posted to
 * userCenter. Discover and reply pages load through the companion functions, which check the
 * matching hasMore flag and then hand a loader to launchRefresh or launchMore.
 * handleDiscoverResult and handleRepliesResult update those flags and store the last cursor seen.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.DraftDetailModel
import com.mi.global.bbslib.commonbiz.model.DraftListModel
import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonbiz.model.UserCenterRepliesListModel

import base.BaseViewModel
import base.DiscoverPageMoreLoader
import base.DiscoverPageRefreshLoader
import base.RepliesPageMoreLoader
import base.RepliesPageRefreshLoader

import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import com.mi.global.bbslib.commonbiz.network.repos.getUserCenterInfo

class UserCenterViewModel(application: Application, val repository: UserRepo) : BaseViewModel(application) {

    /**
     * Passed to every page loader, and used by handleRepliesResult to spot a short final page of
     * replies.
     */
    private val pageSize = 10

    val userCenter = MutableLiveData<UserCenterModel>()

    val userCenterData = MutableLiveData<UserCenterModel.Data>()

    val discoverList = MutableLiveData<DiscoverListModel>()

    val repliesList = MutableLiveData<UserCenterRepliesListModel>()

    var hasMoreDiscover = true

    var hasMoreReplies = true

    /**
     * The last cursor accepted for each list. A new page's after is compared with it, so a
     * repeated cursor ends paging.
     */
    private var discoverAfter: String = ""
    private var repliesAfter: String = ""

    /*************************************draft ***************************************/
    var hasMoreDrafts = true

    var userId = ""

    val draftList = MutableLiveData<DraftListModel>()

    var onEmpty: () -> Unit = {}

    val basicInfo = MutableLiveData<BasicModel>()
    /****************************draft detail*******************************************/
    val draftDetail = MutableLiveData<DraftDetailModel>()

    fun getUserCenterInfo(uid: String?) {
        // The fetched model is posted to userCenter as is, including a null uid, which is passed
        // straight to the repository.
        launchRefresh {
            val model = repository.getUserCenterInfo(uid)
            userCenter.value = model
        }
    }

    fun handleDiscoverResult(it: DiscoverListModel) {
        // An empty or missing record list ends paging and leaves discoverAfter unchanged.
        if (it.data?.records.isNullOrEmpty()) {
            hasMoreDiscover = false
            return
        }

        // For example, after "a" then "b" keeps paging and stores "b"; a second "b", or a blank
        // after, sets hasMoreDiscover to false.
        if (!TextUtils.isEmpty(it.data?.after) && it.data?.after != discoverAfter) {
            discoverAfter = it.data?.after!!
            hasMoreDiscover = true
        } else {
            hasMoreDiscover = false
        }
    }

    fun handleRepliesResult(it: UserCenterRepliesListModel) {
        // A non-empty page shorter than the page size is the last one
        if (!it.data?.comment_list.isNullOrEmpty() && (it.data?.comment_list?.size ?: 0) < pageSize) {
            hasMoreReplies = false
            return
        }

        // An empty or null comment list skips the size check above and is judged only here by its
        // cursor. With pageSize 10, a page of 10 comments with a new after keeps paging.
        if (!TextUtils.isEmpty(it.data?.after) && it.data?.after != repliesAfter) {
            repliesAfter = it.data?.after!!
            hasMoreReplies = true
        } else {
            hasMoreReplies = false
        }
    }

    companion object {
        /**
         * 加载主页帖子列表
         */
        fun loadDiscoverPage(viewModel: UserCenterViewModel, isRefresh: Boolean, userId: String?, after: String) {
            val pageSize = viewModel.pageSize
            // When the flag is false nothing launches, so a refresh is skipped too until the flag
            // is set true again.
            if (viewModel.hasMoreDiscover) {
                if (isRefresh) {
                    viewModel.launchRefresh(DiscoverPageRefreshLoader(viewModel, userId, pageSize, after))
                } else {
                    viewModel.launchMore(DiscoverPageMoreLoader(viewModel, userId, pageSize, after))
                }
            }
        }

        /**
         * 加载主页回复列表
         */
        fun loadRepliesPage(viewModel: UserCenterViewModel, isRefresh: Boolean, userId: String?, after: String) {
            val pageSize = viewModel.pageSize
            // Same gate as the discover list, using hasMoreReplies and the replies loaders.
            if (viewModel.hasMoreReplies) {
                if (isRefresh) {
                    viewModel.launchRefresh(RepliesPageRefreshLoader(viewModel, userId, pageSize, after))
                } else {
                    viewModel.launchMore(RepliesPageMoreLoader(viewModel, userId, pageSize, after))
                }
            }
        }
    }

}
