package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.mi.global.bbslib.commonbiz.utils.UserCache

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.EditEmailResultModel
import com.mi.global.bbslib.commonbiz.model.EmailStatueModel
import com.mi.global.bbslib.commonbiz.model.ShopSwitchModel
import com.mi.global.bbslib.commonbiz.model.SuppressResultModel
import com.mi.global.bbslib.commonbiz.model.TaskFinishModel
import com.mi.global.bbslib.commonbiz.model.VideoInfoModel

import base.BaseViewModel

import com.mi.global.bbslib.commonbiz.model.ReportResultModel

import com.mi.global.bbslib.commonbiz.network.repos.LinkPreviewRepoHolder
import com.mi.global.bbslib.commonbiz.network.repos.followUser
import com.mi.global.bbslib.commonbiz.network.repos.moveThread
import com.mi.global.bbslib.commonbiz.network.repos.suppressThread
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.model.LinkAnalysisModel
import com.mi.global.bbslib.commonbiz.network.repos.EmailDialogStatusFetch
import com.mi.global.bbslib.commonbiz.network.repos.ReportSuspend
import com.mi.global.bbslib.commonbiz.model.XfcEmailDialogStatusModel
import com.mi.global.bbslib.commonbiz.network.repos.addShareCnt
import com.mi.global.bbslib.commonbiz.network.repos.deleteThread
import com.mi.global.bbslib.commonbiz.network.repos.hideThread
import com.mi.global.bbslib.commonbiz.network.repos.checkPostStatus
import com.mi.global.bbslib.commonbiz.network.repos.offlineThread
import com.mi.global.bbslib.commonbiz.network.repos.analyzeLink
import com.mi.global.bbslib.commonbiz.network.repos.fetchEditEmail
import com.mi.global.bbslib.commonbiz.network.repos.finishTask
import com.mi.global.bbslib.commonbiz.network.repos.getHtmlDocTitle
import com.mi.global.bbslib.commonbiz.network.repos.getLinkPageTitleAndIcon
import com.mi.global.bbslib.commonbiz.network.repos.parseDynamicLink
import com.mi.global.bbslib.commonbiz.network.repos.stampThread
import com.mi.global.bbslib.commonbiz.network.repos.submitContentReason
import com.mi.global.bbslib.commonbiz.network.repos.thumbThread
import com.mi.global.bbslib.commonbiz.network.repos.voteThread
import entity.LinkPreview
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.reportUser
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import com.mi.global.bbslib.commonbiz.network.repos.FetchLinkJumpSetting
import com.mi.global.bbslib.commonbiz.network.repos.ShopSwitchCoroutine
import com.mi.global.bbslib.commonbiz.network.repos.ContentTypeRequest
import com.mi.global.shop.app.ShopApp
import com.tencent.mmkv.MMKV
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper

class CommonViewModel(application: Application, val repo: LinkPreviewRepoHolder) :
    BaseViewModel(application) {

    var pendingRequests: Int = 0
    var lastTimestamp = 0L
    /**
     * Must be assigned before any code invokes it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var basicCallback: (BasicModel?) -> Unit
    var actionE: () -> Unit = {}
    var actionA: () -> Unit = {}
    var actionC: () -> Unit = {}
    var doubleCallback: (Double?) -> Unit = {}
    var doubleLambda: (Double) -> Unit = {}
    var actionD: () -> Unit = {}
    var actionB: () -> Unit = {}
    var stringCallback: (String) -> Unit = { _ -> }
    var reportCallback: (ReportResultModel) -> Unit = { _ -> }
    var intCallback: (Int) -> Unit = {}

    // What the screen does when a result arrives (CommonActivityCallback's kinds run these).
    var onSuccess: () -> Unit = {}
    var onReportSuccess: () -> Unit = {}
    var onSecondarySuccess: () -> Unit = {}
    var onStringResult: (String) -> Unit = {}
    var onLinkPreview: (LinkPreview) -> Unit = {}
    var onDeleteDone: ((BasicModel) -> Unit)? = null
    /** The vote limit, shown in the too-many-options hint. */
    var pageIndex: Int = 0
    var onDone: () -> Unit = {}
    var onMoved: () -> Unit = {}
    var onSuppressed: (Double?) -> Unit = {}
    var onUnsuppressed: (Double?) -> Unit = {}
    var onRefreshed: () -> Unit = {}
    var onLinkAnalyzed: (String?) -> Unit = {}
    var onDynamicLink: (String?, String?) -> Unit = { _, _ -> }
    var onDynamicLinkFailed: (Any?) -> Unit = {}
    /** Gets the forum picked by SelectForumInitializer (null when there is none at that index). */
    var onForumSelected: (Any?) -> Unit = {}

    val app: Application = application

    /** Whether the screen's post offers its comments' report and bottom actions in the comment menu (on unless a screen turns it off). */
    var isOptPost: Boolean = true
    val shareResult = MutableLiveData<BasicModel>()
    val deleteResult = MutableLiveData<BasicModel>()
    /** Ids of the threads this view model deleted, as a feed list removes them. */
    val deletedPostsData = MutableLiveData<List<String>>()
    val followResult = MutableLiveData<BasicModel>()
    val offlineResult = MutableLiveData<BasicModel>()
    val hideResult = MutableLiveData<BasicModel>()
    val blockResult = MutableLiveData<BasicModel>()
    val unblockResult = MutableLiveData<BasicModel>()
    val stringResult = MutableLiveData<String>()
    val reportResult = MutableLiveData<ReportResultModel>()
    /** Outcome of a user or event report (the report screen reads its code). */
    val reportError = MutableLiveData<BasicModel>()
    val taskFinishResult = MutableLiveData<TaskFinishModel>()
    val collectResult = MutableLiveData<BasicModel>()
    val likeResult = MutableLiveData<BasicModel>()
    val dislikeResult = MutableLiveData<BasicModel>()
    val videoInfoResult = MutableLiveData<VideoInfoModel>()
    val moveResult = MutableLiveData<BasicModel>()
    val alertTypeData = MutableLiveData<BasicModel>()
    val suppressResult = MutableLiveData<SuppressResultModel>()
    val unsuppressResult = MutableLiveData<SuppressResultModel>()
    val emailStatusResult = MutableLiveData<EmailStatueModel>()
    val emailResult = MutableLiveData<BasicModel>()
    val editEmailResult = MutableLiveData<EditEmailResultModel>()
    val shopSwitchResult = MutableLiveData<ShopSwitchModel>()
    @JvmField
    val xpCheckAuthStatus = MutableLiveData<XfcEmailDialogStatusModel>()
    val forumListResult = MutableLiveData<ForumListModel>()

    /**
     * Results of the discover event lists' row actions that have no LiveData above (like, dislike
     * and collect go to likeResult, dislikeResult and collectResult): undoing a like or a collect, a
     * dislike with the user's own reason; the online list's action result, row update and list
     * change. No call of this model posts them yet.
     */
    @JvmField
    val threadCancelLikeLiveData = MutableLiveData<BasicModel>()
    @JvmField
    val threadCancelCollectLiveData = MutableLiveData<BasicModel>()
    @JvmField
    val threadCustomDislikeLiveData = MutableLiveData<BasicModel>()
    @JvmField
    val resultData = MutableLiveData<BasicModel>()
    @JvmField
    val updateData = MutableLiveData<BasicModel>()
    @JvmField
    val changeData = MutableLiveData<BasicModel>()

    /** Reports the user for the reason; the outcome goes to reportError. */
    fun block(userId: String?, reason: String, token: String) {
        launch { reportError.value = reportUser(userId ?: "", reason, token) }
    }

    /** Reports the event (activity/report) for the reason; the outcome goes to reportError. */
    fun report(activityId: Long, reason: String, token: String) {
        launch {
            val body = JSONObject().put("activity_id", activityId).put("audit_reason", reason).toString()
                .toRequestBody(MediaTypes.jsonMediaType)
            reportError.value = ApiServices.awaitCall(ApiServices.getCommonApiService2().reportActivity(body, token))
        }
    }

    /** The answer to editContent's hide of a post. */
    val editContentResult = MutableLiveData<BasicModel>()

    /** Hides the post aid from the user's lists (a proposal's post: its more dialog's hide); the answer goes to editContentResult. */
    fun editContent(aid: Long, token: String?) {
        launch { editContentResult.value = repo.ContentTypeRequest(aid, token) }
    }

    /**
     * The web page's vote: an empty option sends nothing; otherwise the vote is sent (its answer
     * also goes to voteResult) and the answer's code is handed to the page's [callback] as text.
     */
    fun webLoadJs(voteOptionData: String, callback: (String) -> String) {
        if (voteOptionData.isEmpty()) return
        launch {
            val result = repo.voteThread(voteOptionData)
            voteResult.value = result
            callback(result.code.toString())
        }
    }

    /** The forum list of the current region. */
    fun queryForums() {
        launch { forumListResult.value = ApiServices.awaitCall(ApiServices.getForumApiService().getForumList()) }
    }

    /** The shop entrance of the current site (shown, and whether it is a BBS site); kept in MMKV. */
    fun fetchForumOfSiteInfo() {
        launch {
            val model = ShopSwitchCoroutine(repo, ShopApp.sdkVersion, LocaleHelper.getLocale() ?: "")()
            model.info?.let { MMKV.defaultMMKV().encode("shop_switch_info", it) }
            shopSwitchResult.value = model
        }
    }

    /** The link jump settings; a result with code 0 replaces the cached "linkInfo". */
    fun fetchLinkSetting() {
        launch {
            val result = FetchLinkJumpSetting()
            if (result.code == 0) {
                result.linkSettingInfo?.let { MMKV.defaultMMKV().encode("linkInfo", it) }
            }
        }
    }

    // Function to handle thread actions
    fun handleThreadAction(
        tid: Long,
        shouldDelete: Boolean,
        shouldOffline: Boolean,
        articleTitle: String
    ) {
        // Delete takes precedence: when both flags are true only deleteThread runs, and when
        // neither is set nothing is sent.
        when {
            shouldDelete -> deleteThread(tid, UserCache.getCsrfToken())
            // The article title is passed on as the offline reason, and the token is read from the
            // session at call time.
            shouldOffline -> offlineThread(tid, UserCache.getCsrfToken(), articleTitle)
        }
    }

    // Function to update share count
    fun addShareCnt(aid: Long) {
        // The result is discarded, so no observer is told whether the share count was updated.
        launch { repo.addShareCnt(aid) }
    }

    // Functions for deleting threads
    fun deleteThread(aid: Long, token: String) {
        launch {
            val basicModel = repo.deleteThread(aid, token)
            // The value is set even when the repository returns null, so observers of deleteResult
            // must handle a null model.
            deleteResult.value = basicModel
            if (basicModel?.code == 0) {
                deletedPostsData.value = listOf(aid.toString())
            }
        }
    }

    // Functions for following users
    fun followUser(userId: String, followType: Int, token: String, callback: (Int) -> Unit) {
        launch {
            val followUserModel = repo.followUser(userId, followType, token)
            // A null model from the repository is reported to the callback as -1, so callers
            // always get an Int and must treat -1 as a failed request rather than a server code.
            if (followUserModel != null) callback(followUserModel.code) else callback(-1)
        }
    }

    // Functions for hiding threads
    /** The answer to [checkPostStatus]. */
    val postStatusResult = MutableLiveData<BasicModel>()

    /** Checks the post's status on the server (the post detail asks before acting on a post); the answer in postStatusResult. */
    fun checkPostStatus(aid: Long, token: String) {
        launch { postStatusResult.value = repo.checkPostStatus(aid, token) }
    }

    /** Hides the post from the user's feeds (hideThread; the answer in hideResult), as the feed's more menu asks. */
    fun requestPostAction(aid: Long, token: String) = hideThread(aid, token)

    fun hideThread(aid: Long, token: String) {
        launch {
            val hideThreadModel = repo.hideThread(aid, token)
            hideResult.value = hideThreadModel
        }
    }

    // Functions for moving threads
    fun moveThread(aid: Long, newBordId: Long, newTopicIds: LongArray) {
        launch {
            // The token is fetched inside the coroutine, unlike deleteThread and hideThread, which
            // take it from the caller.
            val token = UserCache.getCsrfToken()
            // The repository expects the topic ids first, then the thread id and board id, which
            // differs from this method's parameter order.
            val moveThreadModel = repo.moveThread(newTopicIds, aid, newBordId, token)
            moveResult.value = moveThreadModel
        }
    }

    // Functions for offline threads
    fun offlineThread(aid: Long, token: String, reason: String) {
        launch {
            val offlineThreadModel = repo.offlineThread(aid, reason, token)
            offlineResult.value = offlineThreadModel
        }
    }

    // Functions for suppressing threads
    fun suppressThread(aid: Long, isSuppress: Boolean) {
        // Results go to two separate LiveData fields, so observers of suppressResult never see
        // unsuppress outcomes and vice versa.
        launch {
            if (!isSuppress) {
                val basicModel = repo.suppressThread(false, aid)
                unsuppressResult.value = basicModel
            } else {
                val basicModel = repo.suppressThread(true, aid)
                suppressResult.value = basicModel
            }
        }
    }

    /** The thread the next delete or offline applies to, when none is given. */
    var threadId = 0L
    var voteId = 0

    val stampResult = MutableLiveData<BasicModel>()
    val thumbResult = MutableLiveData<BasicModel>()
    val voteResult = MutableLiveData<BasicModel>()
    val htmlTitleResult = MutableLiveData<String>()
    val linkTitleIconResult = MutableLiveData<LinkPreview?>()
    val linkAnalysisResult = MutableLiveData<LinkAnalysisModel>()
    val dynamicLinkError = MutableLiveData<String?>()

    /** Set by the screen before it starts a request; each runs when its result arrives. */
    var deleteCallback: () -> Unit = {}
    var offlineCallback: () -> Unit = {}
    var moveCallback: () -> Unit = {}
    var stampCallback: () -> Unit = {}
    var followCallback: () -> Unit = {}
    var thumbCallback: () -> Unit = {}
    var suppressCallback: (Any?) -> Unit = {}
    var unSuppressCallback: (Any?) -> Unit = {}
    var voteCallback: (Any?) -> Unit = {}
    var htmlTitleCallback: (Any?) -> Unit = {}
    var linkTitleIconCallback: (Any?) -> Unit = {}
    var linkAnalysisCallback: (Any?) -> Unit = {}
    var dynamicLinkSuccess: (Any?, Any?) -> Unit = { _, _ -> }
    var dynamicLinkFail: (Any?) -> Unit = {}
    var taskFinishCallback: (Int) -> Unit = {}

    fun deleteThread(aid: Long) = deleteThread(aid, UserCache.getCsrfToken())

    /** With a reason the thread goes offline through the content review, else with an empty reason. */
    fun offlineThread(aid: Long, reason: ContentReasonData?) {
        if (reason == null) {
            offlineThread(aid, UserCache.getCsrfToken(), "")
        } else {
            launch { offlineResult.value = repo.submitContentReason(aid, reason, UserCache.getCsrfToken()) }
        }
    }

    /** ISUPVOTE is the post's like as shown: the request asks for the other state, as the posts' like buttons pass it. */
    fun thumbThread(aid: Long, isUpVote: Boolean) {
        launch { thumbResult.value = repo.thumbThread(aid, !isUpVote) }
    }

    fun taskFinish(taskId: Int) {
        launch { taskFinishResult.value = repo.finishTask(taskId) }
    }

    fun suppressUser(aid: Long?, isSuppress: Boolean) {
        if (aid != null) suppressThread(aid, isSuppress)
    }

    fun moveThread(aid: Long?, newBordId: Long?, newTopicIds: LongArray) {
        if (aid != null && newBordId != null) moveThread(aid, newBordId, newTopicIds)
    }

    fun stampThread(aid: Long?, stampId: Int) {
        if (aid == null) return
        launch { stampResult.value = repo.stampThread(aid, stampId) }
    }

    /** A stamp set on a thread (the stamp picker's StampData: stampId, aid), as stampThread. */
    fun setContentStatus(stampId: Int, aid: Long) = stampThread(aid, stampId)

    /** Deletes the thread when the user may delete it, else takes it offline (with the reason) when the user manages it. */
    fun deleteOrOffline(aid: Long, isDelete: Boolean, isOffline: Boolean, reason: ContentReasonData?) {
        if (isDelete) {
            deleteThread(aid)
        } else if (isOffline) {
            offlineThread(aid, reason)
        }
    }

    fun followUser(userId: String, followType: Int) {
        launch { followResult.value = repo.followUser(userId, followType, UserCache.getCsrfToken()) }
    }

    fun voteThread(voteOptionData: String) {
        launch { voteResult.value = repo.voteThread(voteOptionData) }
    }

    /** Subscribes the address to the news mail; xfcSubscribe also to the club mail. */
    fun subscribeEmail(email: String, xfcSubscribe: Boolean) {
        launch { editEmailResult.value = fetchEditEmail(email, true, xfcSubscribe) }
    }

    /** Tells the server the email dialog was shown, so it is not offered again. */
    fun reportEmailDialogShown() {
        launchSilently { EmailDialogStatusFetch().fetch() }
    }

    /** Asks whether the club's email alert is to be shown (alert_status 1). */
    fun getXpCheckAuthStatus() {
        launchSilently { xpCheckAuthStatus.value = EmailDialogStatusFetch().fetch() }
    }

    /** Reports the club's email alert: "click" once it was confirmed, "alert" once it was shown. */
    fun loadAlertType(isClickType: Boolean) {
        launchSilently { ReportSuspend(if (isClickType) "click" else "alert") }
    }

    fun linkAnalysis(url: String) {
        launch { linkAnalysisResult.value = repo.analyzeLink(url) }
    }

    /** A resolved link goes to dynamicLinkSuccess with its data and the flag; a failure to dynamicLinkError. */
    fun parseDynamicLink(flag: Boolean, link: String) {
        launchSilently {
            try {
                val result = repo.parseDynamicLink(link)
                dynamicLinkSuccess(result.result, flag)
            } catch (e: Exception) {
                dynamicLinkError.value = e.message
            }
        }
    }

    fun getHtmlDocTitle(url: String) {
        launch { htmlTitleResult.value = repo.getHtmlDocTitle(url) }
    }

    fun getLinkPageTitleAndIcon(url: String) {
        launch { linkTitleIconResult.value = repo.getLinkPageTitleAndIcon(url) }
    }

    // Row changes for the feed lists. No call of this view model knows a row's position, so
    // nothing here posts them; the screens that do know it post them.
    val followUserEvent = MutableLiveData<FollowUserEvent>()
    val unfollowUserEvent = MutableLiveData<RowEvent<String>>()
    val forumFollowCount = MutableLiveData<Int>()
    val thumbsUpEvent = MutableLiveData<ThumbsUpEvent>()
    val shareEvent = MutableLiveData<RowEvent<Long>>()
    val commentEvent = MutableLiveData<RowEvent<Long>>()
    val pictureThumbsUpEvent = MutableLiveData<PictureThumbsUpEvent>()

    /** Where a share of a listed post stands (shareListPost); the post lists observe it. */
    val shareSuccessStatus = MutableLiveData<CollectionShareStatus>()

    /** True from the start of a share by shareListPost until its answer has been posted. */
    var isShareActive = false

    /**
     * A post picked from a list was shared: the share is counted (announce/add-share-cnt) and its
     * progress goes to shareSuccessStatus, SHARING and then SUCCESS (code 0) or FAILED (any other
     * answer, or no answer).
     */
    fun shareListPost(aid: Long) {
        isShareActive = true
        shareSuccessStatus.value = CollectionShareStatus.SHARING
        launch {
            val done = runCatching { repo.addShareCnt(aid).code == 0 }.getOrDefault(false)
            shareSuccessStatus.value = if (done) CollectionShareStatus.SUCCESS else CollectionShareStatus.FAILED
            isShareActive = false
        }
    }
}
