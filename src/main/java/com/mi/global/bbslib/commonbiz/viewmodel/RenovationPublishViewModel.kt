package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.PublishParam
import com.mi.global.bbslib.commonbiz.model.RenovationEventConfig
import com.mi.global.bbslib.commonbiz.model.RenovationParam
import com.mi.global.bbslib.commonbiz.network.repos.PostRepository
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.PostShortContentDraftResultModel
import com.mi.global.bbslib.commonbiz.model.PostShortContentResultModel
import com.mi.global.bbslib.commonbiz.model.RenovationConfigModel
import com.mi.global.bbslib.commonbiz.model.TopicDetailInfoModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.network.repos.fetchTopicDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RenovationPublishViewModel(
    application: Application,
    repo: PostRepository,
) : BaseViewModel2(application) {
    val repository = repo

    val publishState = MutableLiveData<Any?>(null)
    val uploadState = MutableLiveData<Any>()

    /** The answer to a post shared to the feed (saveRenovationFormJson puts it in uploadState), as the help list observes it. */
    val postComment: MutableLiveData<Any> get() = uploadState
    val submitState = MutableLiveData<Any>()
    val renovationState = MutableLiveData<Any?>(null)
    val edmState = MutableLiveData<Any?>(null)

    val toastMessage = MutableLiveData<Any>()
    val loadingState = MutableLiveData<Any>()
    val status = MutableLiveData<RenovationStatus>(RenovationStatus.NONE)
    val eventState = MutableLiveData<Any>()
    val joinState = MutableLiveData<Any>()

    val publishParam = MutableLiveData<PublishParam>()

    var draftTitle = ""
    var draftContent = ""
    var draftTag = ""
    var draftLink = ""
    val extraParams = LinkedHashMap<String, Any?>()
    var draftTime: Long = 0
    var formParams = ""
    var pendingStep = 0

    /**
     * Returns the input unchanged unless the post can join an event and renovation params exist;
     * otherwise adds an email_info object to the JSON.
     */
    fun addEmailInfo(save: String): String {
        val renovationParam = publishParam.value?.renovationParam
        if (isJoinable() && renovationParam != null) {
            // Throws if the input is not a JSON object.
            val info = JSONObject(save)
            // Flags are sent as 1 (enabled) or 2 (disabled).
            val emailInfo =
                JSONObject().apply {
                    // Only type 4 sends the existing email record id.
                    if (getType() == 4) {
                        put("id", renovationParam.emailId)
                    }
                    put("event_id", renovationParam.eventId)
                    put("user_email", renovationParam.edmEmail)
                    put("tc_enable", if (renovationParam.tcEnable) 1 else 2)
                    put("edm_enable", if (renovationParam.edmEnable) 1 else 2)
                }
            info.put("email_info", emailInfo)
            return info.toString()
        }
        return save
    }

    /**
     * Returns 0 when no params or renovation params are set.
     */
    fun getType(): Int {
        return publishParam.value?.renovationParam?.type ?: 0
    }

    /**
     * Every setter is a no-op while publishParam or its renovationParam is null, since copy is
     * only called on a non-null value.
     */
    fun setClickJoin(value: Boolean) {
        val current = publishParam.value?.renovationParam
        publishParam.value =
            publishParam.value?.copy(
                renovationParam =
                    current?.copy(
                        clickJoin = value,
                    ),
            )
    }

    fun setFormTitle(
        title: String,
        titleEnabled: Boolean,
    ) {
        val current = publishParam.value?.renovationParam
        publishParam.value =
            publishParam.value?.copy(
                renovationParam =
                    current?.copy(
                        formTitle = title,
                        formTitleEnabled = titleEnabled,
                    ),
            )
    }

    fun setFormUrl(value: String) {
        val current = publishParam.value?.renovationParam
        publishParam.value =
            publishParam.value?.copy(
                renovationParam =
                    current?.copy(
                        formUrl = value,
                    ),
            )
    }

    fun setEdmEnable(value: Boolean) {
        val current = publishParam.value?.renovationParam
        publishParam.value =
            publishParam.value?.copy(
                renovationParam =
                    current?.copy(
                        edmEnable = value,
                    ),
            )
    }

    fun setTcEnable(value: Boolean) {
        val current = publishParam.value?.renovationParam
        publishParam.value =
            publishParam.value?.copy(
                renovationParam =
                    current?.copy(
                        tcEnable = value,
                    ),
            )
    }

    fun getEventId(): Int = publishParam.value?.renovationParam?.eventId ?: 0

    /**
     * The publish screen's event footer was tapped on a plain post (its topics belong to the event):
     * the post joins the event, so it is sent with it (isJoinable).
     */
    fun clickRenovationForum(activity: Activity, event: RenovationEventConfig, eventId: Int, title: String) {
        val current = publishParam.value?.renovationParam ?: RenovationParam(getType())
        publishParam.value = publishParam.value?.copy(
            renovationParam = current.copy(eventId = eventId, eventTitle = title, pageUrl = event.pageUrl, clickJoin = true)
        )
    }

    /** As clickRenovationForum for a post written in the event, which also takes the event form's rules. */
    fun clickRenovationTopic(
        activity: Activity, event: RenovationEventConfig, eventId: Int, tcRequired: Boolean, emailRequired: Boolean,
        title: String, termsUrl: String, description: String, titleEnabled: Boolean
    ) {
        clickRenovationForum(activity, event, eventId, title)
        val current = publishParam.value?.renovationParam ?: return
        publishParam.value = publishParam.value?.copy(
            renovationParam = current.copy(
                tcRequired = tcRequired, emailRequired = emailRequired, formTitle = title, formTitleEnabled = titleEnabled
            )
        )
    }

    fun getFormUrl(): String = publishParam.value?.renovationParam?.formUrl ?: ""

    /**
     * True only when the user clicked join and the event id is positive; missing params give
     * false.
     */
    fun isJoinable(): Boolean =
        (
            publishParam.value?.renovationParam
                ?.let { isJoinable ->
                    isJoinable.clickJoin && isJoinable.eventId > 0
                } == true
            )

    /**
     * formParams keeps the JSON with email info added, so later reads see what was sent.
     */
    fun saveRenovationFormRaw(save: String) {
        formParams = addEmailInfo(save)
        val jsonUtf8MediaType = MediaTypes.jsonUtf8MediaType
        val body = formParams.toRequestBody(jsonUtf8MediaType)
        // Read before launching, so the request uses the token current at call time.
        val token = UserCache.getCsrfToken()
        launchWithLoading {
            renovationShortContent(this, body, token)
        }
    }

    /**
     * Sends the JSON as given, without adding email info.
     */
    fun submitPublishJson(save: String) {
        val jsonUtf8MediaType = MediaTypes.jsonUtf8MediaType
        val body = save.toRequestBody(jsonUtf8MediaType)
        val token = UserCache.getCsrfToken()
        launchWithLoading {
            ShortContentDraftSubmitter(this, body, token)()
        }
    }

    /**
     * Like submitPublishJson, the body is not passed through addEmailInfo.
     */
    fun submitRenovationJson(save: String) {
        val body = save.toRequestBody(MediaTypes.jsonUtf8MediaType)
        val token = UserCache.getCsrfToken()
        launchWithLoading {
            renovationShortContent(this, body, token)
        }
    }

    /**
     * Same payload as saveRenovationFormRaw but sent through a different coroutine.
     */
    fun saveRenovationFormJson(save: String) {
        formParams = addEmailInfo(save)
        val jsonUtf8MediaType = MediaTypes.jsonUtf8MediaType
        val body = formParams.toRequestBody(jsonUtf8MediaType)
        val token = UserCache.getCsrfToken()
        launchWithLoading {
            PostShortContentCoroutine2(this, body, token).load()
        }
    }

    // The short-content publish screen (PublishActivity): what the post is, who wrote it (edits),
    // and the replies of its publish, edit and draft requests.
    val publishPostType = MutableLiveData<PostContentType>(PostContentType.NONE)
    val publishParams: MutableLiveData<PublishParam> get() = publishParam
    var textContent = ""
    var titleContent = ""
    /** 1 = video post, 4 = post (PublishActivity.VIDEO_TYPE / POST_TYPE). */
    var announceType = 4
    var aid = 0L

    /** The edited post's (or draft's) id: [aid]. */
    val postId: Long get() = aid
    var uid: String? = null
    var postAuthorName: String? = null
    var filterUuid: String? = null
    val board = MutableLiveData<ForumListModel.Data.ForumListItem.Board?>()
    val nowUrl = MutableLiveData<String?>()
    val deviceType = MutableLiveData<String?>()
    val publishResult = MutableLiveData<PostShortContentResultModel?>()
    val editResult = MutableLiveData<PostShortContentResultModel?>()
    val draftSaveResult = MutableLiveData<PostShortContentDraftResultModel?>()
    val draftCreateResult = MutableLiveData<PostShortContentDraftResultModel?>()
    val publishError = MutableLiveData<Throwable?>()
    val eventConfig = MutableLiveData<RenovationConfigModel?>()
    val topicDetail = MutableLiveData<TopicDetailInfoModel?>()

    /**
     * -1 outside an event; 0 when the event collects a form after posting (a form url is set), 2
     * when the post is bound to the event directly.
     */
    fun getEventStatus(): Int {
        val param = publishParam.value?.renovationParam ?: return -1
        if (param.eventId <= 0) return -1
        return if (!param.formUrl.isNullOrEmpty()) 0 else 2
    }

    /** Publish types 2 (new post in an image/video event) and 4 (edit of a thread bound to one). */
    fun isImgVideoEvent(): Boolean = getType() == 2 || getType() == 4

    /** Sends a request body built by the screen; a failure lands in publishError. */
    private fun sendPublish(block: suspend () -> Unit) {
        launch {
            try {
                block()
            } catch (e: Exception) {
                publishError.value = e
            }
        }
    }

    fun publishPost(body: String) {
        val req = body.toRequestBody(MediaTypes.jsonUtf8MediaType)
        val token = UserCache.getCsrfToken()
        sendPublish {
            publishResult.value = withContext(Dispatchers.IO) {
                ApiServices.awaitCall(ApiServices.getDiscoverApiService2().createText(req, token))
            }
        }
    }

    fun editPost(body: String) {
        val req = body.toRequestBody(MediaTypes.jsonUtf8MediaType)
        val token = UserCache.getCsrfToken()
        sendPublish {
            editResult.value = withContext(Dispatchers.IO) {
                ApiServices.awaitCall(ApiServices.getDiscoverApiService2().updateText(req, token))
            }
        }
    }

    /** Saves a draft being edited again (draft/update). */
    fun saveDraft(body: String) {
        val req = body.toRequestBody(MediaTypes.jsonUtf8MediaType)
        val token = UserCache.getCsrfToken()
        sendPublish {
            draftSaveResult.value = withContext(Dispatchers.IO) {
                ApiServices.awaitCall(ApiServices.getDiscoverApiService2().updateDraft(req, token, AnalyticsTracker.region))
            }
        }
    }

    /** Saves the post as a new draft (draft/add). */
    fun createDraft(body: String) {
        val req = body.toRequestBody(MediaTypes.jsonUtf8MediaType)
        val token = UserCache.getCsrfToken()
        sendPublish {
            draftCreateResult.value = withContext(Dispatchers.IO) {
                ApiServices.awaitCall(ApiServices.getDiscoverApiService2().addDraft(req, token, AnalyticsTracker.region))
            }
        }
    }

    /** Loads the event's post-page settings of a draft bound to an event, and keeps its title and page url. */
    fun fetchDraftEventInfo(aid: Long, eventId: Int) {
        this.aid = aid
        launch {
            val model = withContext(Dispatchers.IO) {
                ApiServices.awaitCall(ApiServices.getDiscoverApiService2().getRenovationPostPageInfo(eventId))
            }
            eventConfig.value = model
            val data = model.data ?: return@launch
            val current = publishParam.value?.renovationParam
            publishParam.value = publishParam.value?.copy(
                renovationParam = current?.copy(eventId = eventId, eventTitle = data.title, formUrl = data.applicationFrom ?: "")
            )
        }
    }

    /** The preview of the post's link (title, picture), for its card on the publish screen; the answer goes to eventState. */
    fun loadLinkInfo(url: String) = launch { ArticleUrlContinuation(this, url)() }

    /** The topic of the imagery awards, added to the post while its switch is on. */
    fun fetchTopicDetail(topicId: Int) {
        launch {
            topicDetail.value = withContext(Dispatchers.IO) { ApiServices.fetchTopicDetail(topicId) }
        }
    }

    /** The answer of a comment report from the reply detail screen's menu. */
    val reportState = MutableLiveData<Any>()

    /** Reports a comment of post [aid] as CommentPostViewModel.reportContent does (the reason's label and code with it). */
    fun reportComment(aid: Long, commentId: String, reason: com.mi.global.bbslib.commonbiz.model.ContentReasonData?) {
        launch {
            val body = JSONObject().put("aid", aid).put("comment_id", commentId).apply {
                reason?.let { put("reason", it.label).put("reason_type", it.code) }
            }.toString().toRequestBody(MediaTypes.jsonMediaType)
            reportState.setValue(com.mi.global.bbslib.commonbiz.network.repos.TokenBodyRequestCoroutine(repository, UserCache.getCsrfToken(), body)())
        }
    }
}
