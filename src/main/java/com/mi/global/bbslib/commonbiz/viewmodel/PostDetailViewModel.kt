/*
 * Holds the state of a post detail screen: ids, paging cursors, loading flags and the LiveData
 * that views observe. Callers set topicId, commentPage and, if known, postAid before calling
 * loadPostDetail, which fills detailLiveData and commentsLiveData. fetchXfcActivities reads
 * pageIndex and posts one page of activities to postLiveData. Each call writes its results to
 * LiveData only after all of that call's fetches have returned.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.model.XfcActDetailModel
import com.mi.global.bbslib.commonbiz.network.FetchActDetailWithComments
import com.mi.global.bbslib.commonbiz.network.FetchXfcActDetail
import com.mi.global.bbslib.commonbiz.network.NetworkHolder
import com.mi.global.bbslib.commonbiz.network.xfcActivityList
import com.mi.global.bbslib.commonbiz.network.repos.LinkPreviewRepoHolder
import com.mi.global.bbslib.commonbiz.network.repos.PostRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class PostDetailViewModel(
    application: Application,
    val repo: NetworkHolder,
    val discoverRepository: PostRepository,
    private val commonRepo: LinkPreviewRepoHolder,
) : BaseViewModel2(application) {

    /** The network holder under the name the activity action block reads it by. */
    val networkRepository: NetworkHolder get() = repo

    // 状态字段
    var postAid = 0L
    var topicId = 0L
    var commentPage = 0
    var afterCursor = ""
    var isLoadingPost = false
    var isLoadingComments = false

    // 数据列表
    val items = java.util.ArrayList<Any>()

    /** The reply draft the event screen keeps here (its text in afterCursor, its images in items). */
    val inputCache: String get() = afterCursor
    val imageCache: List<*> get() = items

    // LiveData 定义
    val postLiveData = MutableLiveData<Any>()
    val detailLiveData = MutableLiveData<XfcActDetailModel>()
    val commentsLiveData = MutableLiveData<CommentListModel>()
    var selectedComment: CommentListModel.Data.CommentItem? = null
    val replyLiveData = MutableLiveData<Any>()
    var selectedPost: PostDetailListItemWrapper? = null
    var selectedIndex = -1
    /**
     * Limit for every comment page requested by loadPostDetail and refreshComments.
     */
    private val pageSize = 10
    var afterToken = ""
    val sourceType = ""
    val tabType = ""
    val likeLiveData = MutableLiveData<Any>()
    val followLiveData = MutableLiveData<Any>()

    var pageIndex = 1
    val retryLimit = 5


    /**
     * Picks one of two paths by postAid: when it is positive, detail and comments are fetched
     * together; otherwise the detail must come first, because the comment request needs the aid it
     * carries.
     */
    suspend fun loadPostDetail() {
        if (postAid > 0L) {
            // coroutineScope does not return until any child launched on it has finished, so both
            // values are ready when the destructuring runs.
            val (detail, comments) = coroutineScope {
                FetchActDetailWithComments(
                    topicId,
                    commentPage,
                    postAid,
                    pageSize,
                    "",
                    2,
                    "",
                    ""
                )(this)
            }
            detailLiveData.value = detail
            commentsLiveData.value = comments
        } else {
            val detail = withContext(Dispatchers.IO) {
                FetchXfcActDetail(topicId, commentPage)()
            }
            // A detail without data leaves postAid at 0, and the comment fetch below then runs
            // with aid 0; a positive aid is kept, so the next call takes the combined path.
            postAid = detail.data?.aid ?: 0L
            val comments = discoverRepository.fetchPaged(postAid, pageSize, "", 2, "", "")
            detailLiveData.value = detail
            commentsLiveData.value = comments
        }

    }


    /**
     * Loads page pageIndex of the fan club's activities into postLiveData.
     */
    fun fetchXfcActivities(xfcId: Int) = launch {
        // retryLimit (5) is the page size of this list.
        postLiveData.value = withContext(Dispatchers.IO) { repo.xfcActivityList(xfcId, pageIndex, retryLimit) }
    }

    fun refreshComments() {
        CommentListLoader(pageSize, afterToken, 2)
    }

}
