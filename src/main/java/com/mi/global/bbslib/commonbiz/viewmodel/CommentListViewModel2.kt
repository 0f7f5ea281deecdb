package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.PostFeedListModel
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.fetchPostFeedList
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The post detail screen's view model: the post (text info), its comments page by page from the
 * comment the screen was opened on, the post's thumb, and the comment a reply screen posts.
 */
class CommentListViewModel2(application: Application) : BaseViewModel(application) {
    val pageSize = 10

    val detailResult = MutableLiveData<ShortContentDetailModel>()
    val commentResult = MutableLiveData<CommentListModel>()
    val thumbResult = MutableLiveData<BasicModel>()
    val pinResult = MutableLiveData<Any?>()
    val userBlockData = MutableLiveData<BasicModel>()
    val postResult = MutableLiveData<BasicModel>()

    /** The loaded post as the event sign-up reads it. */
    val shortContentDetail: MutableLiveData<ShortContentDetailModel> get() = detailResult

    /** The comment (and its first reply) the screen was opened on; the first page starts there. */
    var commentId: String = ""
    var sourceFirstId: String = ""
    var commentCursor: String = ""
    var replyCursor: String = ""
    var isFirstPage = true
    /** The comments have a next page. */
    var hasMore = true
    /** The last comment page is in; paging goes on with the posts below the post. */
    var isLoadEnd = false
    /** The posts below the post (details-page list), page by page after [replyCursor]. */
    val feedResult = MutableSharedFlow<PostFeedListModel>(extraBufferCapacity = 1)
    var isFeedEnd = false
    var aid = 0L
    var content: String = ""

    /** The post, then its first page of comments; the first load shows the loading state. */
    fun loadPostDetail(aid: Long, showLoading: Boolean) {
        this.aid = aid
        val block: suspend () -> Unit = {
            detailResult.value = ApiServices.awaitCall(ApiServices.discoverApiService2.getTextInfo(aid))
            fetchComments()
        }
        if (showLoading) launchWithLoading(block) else launch(block)
    }

    /** The next page of comments after commentCursor. */
    fun loadComments() {
        launch { fetchComments() }
    }

    private suspend fun fetchComments() {
        val model = ApiServices.awaitCall(
            ApiServices.discoverApiService2.getCommentList(aid, pageSize, commentCursor, 0, commentId, sourceFirstId)
        )
        if (model.code == 0) {
            val after = model.data?.after.orEmpty()
            // Paging ends on a short page or when the cursor does not move on.
            hasMore = (model.data?.list?.size ?: 0) >= pageSize && after.isNotEmpty() && after != commentCursor
            isLoadEnd = !hasMore
            commentCursor = after
        }
        commentResult.value = model
        isFirstPage = false
    }

    /** The next page of the posts shown below the post, once its comments are all in. */
    fun loadFeed() {
        launch {
            val model = fetchPostFeedList(20, replyCursor, aid)
            if (model.code == 0) {
                val after = model.data?.after.orEmpty()
                isFeedEnd = model.data?.records.isNullOrEmpty() || after.isEmpty() || after == replyCursor
                replyCursor = after
            } else {
                isFeedEnd = true
            }
            feedResult.emit(model)
        }
    }

    /** Thumbs the post up or down (body: aid and action). */
    fun thumbPost(body: RequestBody) {
        launch { thumbResult.value = ApiServices.awaitCall(ApiServices.commonApiService2.likeAction(body, UserCache.getCsrfToken())) }
    }

    /** Posts a comment or reply (JSON body); content keeps it for a retry with a token. */
    fun postComment(body: String) {
        content = body
        launch {
            postResult.value = ApiServices.awaitCall(
                ApiServices.discoverApiService2.addComment(UserCache.getCsrfToken(), body.toRequestBody(MediaTypes.jsonMediaType))
            )
        }
    }
}
