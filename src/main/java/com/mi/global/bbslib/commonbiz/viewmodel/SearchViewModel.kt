/*
 * Holds search state: the keyword, a cursor and has-more flag for each result tab, and LiveData
 * for each result list. loadMoreDiscover and loadMoreUsers read pageSize and their cursor when
 * called, then launch a request only while their has-more flag is true. Neither moves its cursor,
 * so the caller must update it from the result. toggleUserFollow sends a follow request and
 * reports the item back through followedUser.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.HotWordsModel
import com.mi.global.bbslib.commonbiz.model.SearchResultForumsModel
import com.mi.global.bbslib.commonbiz.model.SearchResultTopicModel
import com.mi.global.bbslib.commonbiz.model.SearchResultUserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import base.BaseViewModel
import okhttp3.RequestBody
import com.mi.global.bbslib.commonbiz.network.repos.SearchRepository

class SearchViewModel(application: Application, private val repo: SearchRepository): BaseViewModel(application) {
    val loading = MutableLiveData<Boolean>()
    var keyword = ""
    var userKeyword = MutableLiveData<String>()
    var forumKeyword = MutableLiveData<String>()
    var topicKeyword = MutableLiveData<String>()

    val pageSize = 12

    var userAfterId = ""
    var hasMoreUsers = true
    var discoverAfterId = ""
    var hasMoreDiscover = true
    var forumPage = 1
    var hasMoreForums = true
    var topicAfterId = ""
    var hasMoreTopics = true
    var searching = true
    var topicPage = 1

    val discoverList = MutableLiveData<DiscoverListModel>()
    val userResults = MutableLiveData<SearchResultUserModel>()
    val forumResults = MutableLiveData<SearchResultForumsModel>()
    val topicResults = MutableLiveData<SearchResultTopicModel>()
    val hotWords = MutableLiveData<HotWordsModel>()
    val userListRefresh = MutableLiveData<SearchResultUserModel>()
    val forumListRefresh = MutableLiveData<SearchResultForumsModel>()
    val topicListRefresh = MutableLiveData<SearchResultTopicModel>()
    val discoverListRefresh = MutableLiveData<DiscoverListModel>()

    val followedUser = MutableLiveData<SearchResultUserModel.User>()
    val selectedBoard = MutableLiveData<ForumListModel.Data.ForumListItem.Board>()


    /**
     * The cursor is read before launching, so the request uses the value current at call time.
     * When hasMoreDiscover is false nothing is launched and discoverList keeps its old value.
     */
    fun loadMoreDiscover() {
        val pSize = pageSize
        val afterID = discoverAfterId
        if (hasMoreDiscover) {
            launchRequest {
                discoverList.value = com.mi.global.bbslib.commonbiz.network.repos.discoverListCoroutine2(keyword, pSize, afterID)
            }
        }

    }

    /**
     * Follows the same steps as loadMoreDiscover with userAfterId and hasMoreUsers. For example,
     * "3" asks for page 3, and a non-numeric value such as "abc" falls back to page 1 through
     * toIntOrNull.
     */
    fun loadMoreUsers() {
        val pSize = pageSize
        val afterID = userAfterId
        if (hasMoreUsers) {
            launchRequest {
                // Users page by number; the cursor holds the next page (the first page when empty).
                userResults.value = com.mi.global.bbslib.commonbiz.network.repos.SearchUsers(repo, keyword, pSize, afterID.toIntOrNull() ?: 1)()
            }
        }

    }






    fun toggleUserFollow(csrfToken:String?, body: RequestBody, item:SearchResultUserModel.User) {
        launchRequest {
            // The status is captured before the network call, so the flip is based on the state
            // when the toggle started.
            val status = item.follow_status
            val result = withContext(Dispatchers.IO) {
                repo.network.awaitCall(repo.network.meApiService2.followUser(csrfToken, body))
            }
            // Only code 0 flips follow_status. On any other code the item is still pushed to
            // followedUser unchanged, so observers get a value either way.
            if (result.code == 0) {
                item.follow_status = !status
            }
            followedUser.value = item
        }
    }


}
