/*
 * Loads one MIUI page: when the discover cursor afterId is empty, the banner, forum list and
 * recommended users are fetched first, and then the discover list is always fetched with pageSize
 * and afterId. Each fetch runs on Dispatchers.IO and its result goes into its LiveData. Only
 * updatePagination changes afterId and hasMore, and getMIUIPageData never calls it, so the caller
 * must pass each discover result to updatePagination before asking for the next page.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.MIUIBannerModel
import com.mi.global.bbslib.commonbiz.model.MIUIForumListModel
import com.mi.global.bbslib.commonbiz.model.MIUIRecommendUserListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import base.BaseViewModel
import com.mi.global.bbslib.commonbiz.network.repos.PostRepository
import com.mi.global.bbslib.commonbiz.network.repos.getBanner
import com.mi.global.bbslib.commonbiz.network.repos.getDiscoverList
import com.mi.global.bbslib.commonbiz.network.repos.getForumList
import com.mi.global.bbslib.commonbiz.network.repos.recommendUsers

class MIUIViewModel(application: Application, private val repo: PostRepository): BaseViewModel(application) {

    val recommendUserListData = MutableLiveData<MIUIRecommendUserListModel>()
    val bannerData = MutableLiveData<MIUIBannerModel>()
    val forumListData = MutableLiveData<MIUIForumListModel>()
    val discoverListData = MutableLiveData<DiscoverListModel>()

    private val pageSize = 10
    var afterId = ""
    var hasMore = true

    var romDownloadLink = ""

    /**
     * Null or empty records end paging and leave afterId alone. Otherwise the cursor moves to
     * data.after, or to "" when after is null, which makes the next load fetch the header sections
     * again. For example, 10 records with after "abc" give hasMore true and afterId "abc".
     */
    fun updatePagination(data: DiscoverListModel) {
        val records =  data.data?.records
        if (records == null || records.isEmpty()) {
            hasMore = false
        } else {
            hasMore = true
            afterId = data.data!!.after ?: ""
        }
    }

    fun getMIUIPageData(isRefresh: Boolean) {
        if (isRefresh) {
            launchRefresh {
                // An empty cursor marks the first page, so the header sections are loaded one
                // after another before the discover list.
                if (TextUtils.isEmpty(afterId)) {
                    bannerData.value = withContext(Dispatchers.IO) {
                        repo.getBanner()
                    }

                    forumListData.value = withContext(Dispatchers.IO) {
                        repo.getForumList()
                    }
                    // Only the refresh path records the download link, and a null link keeps the
                    // previous value.
                    forumListData.value?.data?.rom_download_link?.let { link ->
                        romDownloadLink = link
                    }

                    recommendUserListData.value = withContext(Dispatchers.IO) {
                        repo.recommendUsers()
                    }
                }
                discoverListData.value = withContext(Dispatchers.IO) {
                    repo.getDiscoverList(pageSize, afterId)
                }
            }
        } else {
            // These are the same steps as the refresh path, but through launchRequest and without
            // updating romDownloadLink.
            launchRequest {
                if (TextUtils.isEmpty(afterId)) {
                    bannerData.value = withContext(Dispatchers.IO) {
                        repo.getBanner()
                    }

                    forumListData.value = withContext(Dispatchers.IO) {
                        repo.getForumList()
                    }

                    recommendUserListData.value = withContext(Dispatchers.IO) {
                        repo.recommendUsers()
                    }
                }
                discoverListData.value = withContext(Dispatchers.IO) {
                    repo.getDiscoverList(pageSize, afterId)
                }
            }
        }
    }
}
