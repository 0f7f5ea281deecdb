package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonbiz.model.UserCenterRepliesListModel
import com.mi.global.bbslib.commonbiz.model.UploadBgImgResultModel
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import java.io.File

/**
 * Keeps paging state for the discover and replies lists; each list stops loading once its cursor
 * stops advancing.
 */
class DiscoverViewModel2(
    application: Application,
    val repo: UserRepo
) : BaseViewModel2(application) {

    var isRefreshing: Boolean = false
    private val pageSize = 10

    val discoverData: MutableLiveData<DiscoverListModel> = MutableLiveData()
    val discoverListData: MutableLiveData<UserCenterModel.Data> = MutableLiveData()
    val discoverMoreData: MutableLiveData<DiscoverListModel> = object : MutableLiveData<DiscoverListModel>() {
        override fun setValue(value: DiscoverListModel?) {
            super.setValue(value)
            onPostsPage(value)
        }
    }
    val discoverErrorData: MutableLiveData<UserCenterRepliesListModel> = MutableLiveData()

    var hasMoreDiscover = true
    var hasMoreReplies = true

    var discoverAfter: String = ""
    var repliesAfter: String = ""
    var isFirstLoad = true

    var keyword: String = ""
    val repliesData: MutableLiveData<UserCenterRepliesListModel> = MutableLiveData()


    var onRefresh: () -> Unit = {}

    val repliesListData: MutableLiveData<UserCenterRepliesListModel> = MutableLiveData()
    /** The answer of a draft delete (the long-thread editor closes on code 0). */
    val deleteDraftData: MutableLiveData<BasicModel> = MutableLiveData()
    val repliesMoreData: MutableLiveData<UserCenterRepliesListModel> = MutableLiveData()
    val repliesErrorData: MutableLiveData<UploadBgImgResultModel> = MutableLiveData()

    val userInfoData: MutableLiveData<UserCenterModel> = MutableLiveData()
    /** The user centre answer (userInfoData), as the post/reply lists read its old links. */
    val userCenterData: MutableLiveData<UserCenterModel>
        get() = userInfoData
    val userInfoErrorData: MutableLiveData<String> = MutableLiveData()
    /** The reply of a draft request made for the publish screen (it closes its loading dialog). */
    val draftData: MutableLiveData<Any?> = MutableLiveData()


    /**
     * Does nothing once hasMoreDiscover is false. Load-more shows the loading indicator, while a
     * first load launches without it.
     */
    fun loadDiscoverList(isLoadMore: Boolean, userId: String, after: String) {
        if (!hasMoreDiscover) {
            return
        }
        if (isLoadMore) {
            launchWithLoading { DiscoverListLoader(userId, pageSize, after).join() }
        } else {
            launch { LoadUserDiscoverAction(userId, pageSize, after) }
        }
    }

    /**
     * Same gating as loadDiscoverList, driven by hasMoreReplies.
     */
    fun loadReplies(isFirst: Boolean, userId: String, after: String) {
        if (!hasMoreReplies) {
            return
        }
        if (isFirst) {
            launchWithLoading { loadUserReplies(userId, pageSize, after) }
        } else {
            launch { loadUserReplies(userId, pageSize, after) }

        }
    }

    /**
     * More pages exist only when records are non-empty and the returned after cursor is non-empty
     * and differs from the last one. A repeated cursor ends paging instead of refetching the same
     * page.
     */
    fun updateDiscoverState(data: DiscoverListModel) {
        if (data.data?.records?.isNotEmpty() == true
        ) {
            if (!TextUtils.isEmpty(data.data?.after)
                && data.data?.after != discoverAfter
            ) {
                // The non-null assertion holds because the emptiness check above already rejected
                // a null after.
                discoverAfter = data.data?.after!!
                hasMoreDiscover = true
            } else {
                hasMoreDiscover = false
            }
        } else {
            hasMoreDiscover = false
        }
    }

    /**
     * Mirrors updateDiscoverState for comment_list and repliesAfter.
     */
    fun updateRepliesState(listModel: UserCenterRepliesListModel) {
        if (listModel.data?.comment_list?.isNotEmpty() == true
        ) {
            if (!TextUtils.isEmpty(listModel.data?.after)
                && listModel.data?.after != repliesAfter
            ) {
                repliesAfter = listModel.data?.after!!
                hasMoreReplies = true
            } else {
                hasMoreReplies = false
            }
        } else {
            hasMoreReplies = false
        }
    }

    /**
     * Always shows the loading indicator and is not gated by any paging flag.
     */
    fun loadUser(userId: String) {
        launchWithLoading { userCenterLoad(this, userId) }
    }

    /** The posts of each page of the user's posts (the my posts screen appends them). */
    val discoverList: MutableLiveData<List<DiscoverListModel.Data.Record>> = MutableLiveData()

    /** The code of a posts page the server refused (the my posts screen shows a failed load). */
    val discoverListState: MutableLiveData<Int> = MutableLiveData()

    /** Whether the user's first replies page came back empty (the my replies screen's empty view). */
    val stateData: MutableLiveData<Boolean> = MutableLiveData()

    private fun onPostsPage(model: DiscoverListModel?) {
        if (model == null || model.code != 0) {
            discoverListState.value = model?.code ?: -1
        } else {
            discoverList.value = model.data?.records.orEmpty()
        }
    }

    /** Uploads the picked picture as the user's background; the answer goes to repliesErrorData. */
    fun updateBackgroundImage(file: File) {
        launchWithLoading { uploadImageFilesAction(file) }
    }
}
