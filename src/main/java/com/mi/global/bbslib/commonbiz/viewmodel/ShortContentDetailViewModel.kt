package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.network.repos.PostRepository
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ShortContentDetailViewModel(
    app: Application,
    val repository: PostRepository
) : BaseViewModel2(app) {
    var tagIds: String? = null
    var isRefreshing = false
    var itemCount = 0
    var isEnd = false
    var commentList: CommentListModel? = null
    var topicId: Long = -1L
    var afterCursor: String = ""
    var hasMore = true

    val comments = MutableLiveData<Any?>()
    val postResult = MutableLiveData<Any?>()
    val deleteResult = MutableLiveData<Any?>()
    val likeResult = MutableLiveData<Any?>()

    /** The answer to a comment sent by postComment (SubmitRequestAction puts it in likeResult), as the help list observes it. */
    val showComment: MutableLiveData<Any?> get() = likeResult
    val reportResult = MutableLiveData<Any?>()
    var content: String = ""

    var draftText: String = ""

    var editTarget: String = ""

    val liked = MutableLiveData<Any?>()

    val pinned = MutableLiveData<Any?>()
    val blocked = MutableLiveData<Any?>()

    var sortRule = ""

    val lastError = MutableLiveData<Any?>()

    /**
     * Without an explicit cursor, this continues from the last cursor stored by updatePaging.
     */
    fun loadComments(postId: Long, page: Int = 10, cursor: String = afterCursor) {
        launch {
            CommentListCoroutine(this, postId, page, cursor, 2)()
        }
    }

    /** The last comment request's body (content), resent with a token after a verification. */
    var lastRequestData: String
        get() = content
        set(value) { content = value }

    fun postComment(body: String) {
        content = body
        // The comment text is sent as the JSON request body as it is, and content keeps the last
        // submitted text.
        val requestBody: RequestBody = body.toRequestBody(MediaTypes.jsonUtf8MediaType)
        launch { SubmitRequestAction(requestBody) }
    }

    // Advances the paging cursor; paging stops when the page is empty or the cursor does not move.
    fun updatePaging(reponse: CommentListModel) {
        val size = reponse.data?.list?.size
        if (size != null && size > 0) {
            val next = reponse.data?.after
            // A null or empty after value, or one equal to the current cursor, ends paging so the
            // same page is never requested twice.
            if (!TextUtils.isEmpty(next) && next != afterCursor) {
                afterCursor = next!!
                hasMore = true
            } else {
                hasMore = false
            }
        } else {
            hasMore = false
        }
    }

    fun loadMore() {
        // A topicId of -1 means refresh has not run yet, so there is no post to page.
        if (topicId != -1L) {
            loadComments(topicId, 10, afterCursor)
        }
    }

    // Keeps the stored comma-separated tag ids that also appear in idList.
    fun joinTagIds(idList: List<String>?): String {
        // A null, empty or blank tagIds returns an empty string and leaves itemCount unchanged;
        // otherwise itemCount counts every stored id, kept or not. For example, "1,2,3" with
        // idList ["2","3","9"] sets itemCount to 3 and returns "2,3".
        val ids = tagIds?.takeIf { it.isNotBlank() }?.split(",") ?: return ""

        itemCount = ids.size
        val existing = ids.filter { idList == null || idList.contains(it) }
        return existing.joinToString(",")
    }

    fun refresh(articleId: Long, isRefreshing: Boolean = false) {
        // Stored so that loadMore can page the same article later.
        this.topicId = articleId
        val block: suspend () -> Unit = { shortContentLoadAction(articleId) }
        if (isRefreshing) launchWithLoading(block) else launch(block)
    }
}
