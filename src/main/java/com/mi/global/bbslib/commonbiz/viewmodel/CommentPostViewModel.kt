package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.mi.global.bbslib.commonbiz.network.repos.SubmitBodyCoroutine
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.ReplyDetailModel
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.PostRepository
import com.mi.global.bbslib.commonbiz.network.repos.TokenBodyCall
import com.mi.global.bbslib.commonbiz.network.repos.TokenBodyRequestCoroutine
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class CommentPostViewModel(application: Application, val repository: PostRepository) : BaseViewModel2(application) {

    val postResultData = MutableLiveData<Any>()
    val replyResultData = MutableLiveData<Any>()
    val reportResultData = MutableLiveData<Any>()
    val deleteResultData = MutableLiveData<Any>()
    val likeResultData = MutableLiveData<Any>()
    val reasonsData = MutableLiveData<Any>()

    var pendingJson: JSONObject? = null

    /**
     * Each image is sent with width and height of 0; with null images no "images" key is added,
     * while an empty list adds an empty array.
     */
    fun postCommentWithImages(jsonObject: JSONObject, images: List<ImagesUploadModel.Data.Image>?) {
        images?.let {
            val imagesArray = JSONArray()
            it.forEach { image ->
                imagesArray.put(JSONObject().put("image_url", image.url).put("width", 0).put("height", 0))
            }
            jsonObject.put("images", imagesArray)
        }
        // The same JSONObject, including any added images, is kept in pendingJson before the
        // request starts.
        pendingJson = jsonObject
        launchWithLoading {
            postResultData.setValue(TokenBodyCall(UserCache.getCsrfToken(), jsonObject.toString().toRequestBody(MediaTypes.jsonMediaType)).fetch())
        }
    }

    /**
     * Shares postResultData with postCommentWithImages, so observers cannot tell an edit result
     * from a new post result.
     */
    fun editComment(commentId: String?, body: RequestBody) {
        launch { postResultData.setValue(TokenBodyCall(UserCache.getCsrfToken(), body).fetch()) }
    }

    var replyItem: ReplyDetailModel.Data.CommentItem? = null
    var commentItem: CommentListModel.Data.CommentItem? = null
    /** Run when the comment in [commentItem] is deleted / reported (the post detail's comment menu). */
    var deleteCallback: Function0<*>? = null
    var reportCallback: Function0<*>? = null
    /** The comment menu's delete / report actions for the item it was opened on (the reply screen sets them before showing it). */
    var onDelClicked: () -> Unit = {}
    var onReportClicked: () -> Unit = {}
    /** Run after a comment operation / report / edit succeeded (the comments screen reloads or updates its list). */
    var onOperationSuccess: () -> Unit = {}
    var onReportSuccess: () -> Unit = {}
    var onCommentUpdated: () -> Unit = {}

    /**
     * Likes or unlikes a comment or reply (comment/support with {aid, comment_id, operation_action});
     * the answer comes in the returned LiveData. commentAuthor names the liked comment's author.
     */
    fun like(body: RequestBody, commentAuthor: String): LiveData<BasicModel> {
        val result = MutableLiveData<BasicModel>()
        launch { result.value = SubmitBodyCoroutine(UserCache.getCsrfToken(), body)() }
        return result
    }

    /**
     * Deletes a comment (comment/delete with {aid, comment_id}, the aid of [commentItem], the comment
     * the menu was opened on); the answer goes to deleteResultData, and deleteCallback runs once it
     * went through.
     */
    fun deleteComment(commentId: String) {
        val body = JSONObject().put("aid", commentItem?.aid ?: 0L).put("comment_id", commentId).toString()
            .toRequestBody(MediaTypes.jsonMediaType)
        launch {
            val result = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                TokenBodyRequestCoroutine(repository, UserCache.getCsrfToken(), body)()
            }
            deleteResultData.value = result
            if (result.code == 0) deleteCallback?.invoke()
        }
    }

    fun reportComment(commentId: String) {
        // content_type 2 is sent together with the comment id as the report body.
        val body = JSONObject().put("content_id", commentId).put("content_type", 2).toString()
            .toRequestBody(MediaTypes.jsonMediaType)
        launch {
            reportResultData.setValue(ApiServices.awaitCall(ApiServices.getDiscoverApiService2().reportComment(UserCache.getCsrfToken(), body)))
        }
    }

    /** The result of taking a comment offline (a manager hides it). */
    val commentOpLiveData = MutableLiveData<BasicModel>()

    fun requestCommentOp(commentId: String) {
        val body = JSONObject().put("comment_id", commentId).toString().toRequestBody(MediaTypes.jsonMediaType)
        launchWithLoading {
            commentOpLiveData.value =
                ApiServices.awaitCall(ApiServices.getDiscoverApiService().offlineComment(UserCache.getCsrfToken(), body))
        }
    }

    /** Run once a comment's like (setImgVerify) went through. */
    var verifyCallback: (() -> Unit)? = null

    /** Sends a comment's like/dislike body with the CSRF [token]; on code 0 runs verifyCallback. */
    fun verifyImage(token: String, body: RequestBody) {
        launch {
            val result = ApiServices.awaitCall(ApiServices.commonApiService2.likeAction(body, token))
            likeResultData.setValue(result)
            if (result.code == 0) verifyCallback?.invoke()
        }
    }

    var loadingGuard: () -> Unit = { }
    var submitGuard: () -> Unit = { }
    var replyGuard: () -> Unit = { }

    /**
     * The result is published to deleteResultData, not reportResultData.
     */
    fun reportContent(contentId: Long, commentId: String, reasonData: ContentReasonData?) {
        launch {
            // The reason goes with the comment, as a content reason does (label and code).
            val body = JSONObject().put("aid", contentId).put("comment_id", commentId).apply {
                reasonData?.let { put("reason", it.label).put("reason_type", it.code) }
            }.toString().toRequestBody(MediaTypes.jsonMediaType)
            deleteResultData.setValue(TokenBodyRequestCoroutine(repository, UserCache.getCsrfToken(), body)())
        }
    }

    /**
     * Uses the same repository call as editComment but publishes to replyResultData.
     */
    fun postReply(commentId: String?, body: RequestBody) {
        launch {
            replyResultData.setValue(TokenBodyCall(UserCache.getCsrfToken(), body).fetch())
        }
    }

    init {
        // Instance is created but never stored.
        MutableLiveData<Any>()
    }
}
