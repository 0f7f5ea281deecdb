package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.model.PinData
import com.mi.global.bbslib.commonbiz.model.PinResultModel
import com.mi.global.bbslib.commonbiz.model.ShopSwitchModel
import com.mi.global.bbslib.commonbiz.model.TaskFinishModel
import com.mi.global.bbslib.commonbiz.model.EditEmailResultModel
import com.mi.global.bbslib.commonbiz.model.LinkAnalysisModel
import com.mi.global.bbslib.commonbiz.model.ThemeConfigModel
import com.mi.global.bbslib.commonbiz.network.repos.LinkPreviewRepoHolder
import com.mi.global.bbslib.commonbiz.network.repos.addShareCnt
import com.mi.global.bbslib.commonbiz.network.repos.deleteThread
import com.mi.global.bbslib.commonbiz.network.repos.hideThread
import com.mi.global.bbslib.commonbiz.network.repos.submitContentReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.mi.global.bbslib.commonbiz.utils.UserCache

/**
 * Holds the post and reply actions; each request runs as a coroutine object that gets this view
 * model and posts its result to one of the LiveData fields below.
 */
class PostActionViewModel(
    val app: Application,
    val repo: LinkPreviewRepoHolder
) : BaseViewModel2(app) {
    var pageIndex: Int = 0
    var topicId: Long = 0L
    val aidLike = MutableLiveData<Any?>()
    /** A post's state after an action on it, for the lists that show it (postdetail.ui.ResultData). */
    val resultData = MutableLiveData<Any?>()
    /** The answer to an action on a list item, e.g. a like on the events list (ActivityMainFragment). */
    val actionResult = MutableLiveData<com.mi.global.bbslib.commonbiz.model.ActionResultModel>()
    val reportContent = MutableLiveData<Any?>()
    val deleteContent = MutableLiveData<Any?>()
    val editContent = MutableLiveData<Any?>()

    /** The answer to a hide asked through editContent, as the help list observes it. */
    val hideUgc: MutableLiveData<Any?> get() = editContent
    val editResult = MutableLiveData<Any?>()
    val reportTypes = MutableLiveData<Any?>()
    val addTopics = MutableLiveData<Any?>()
    val moveTopics = MutableLiveData<Any?>()
    val replyList = MutableLiveData<Any?>()
    val collectFolder = MutableLiveData<Any?>()
    val addToCollection = MutableLiveData<Any?>()
    val addCollect = MutableLiveData<Any?>()
    val addReaction = MutableLiveData<Any?>()
    private val draftCommentLiveData = MutableLiveData<Any>()
    val cancelReaction = MutableLiveData<Any?>()
    val pollResult = MutableLiveData<Any?>()
    val contentStatus = MutableLiveData<Any?>()
    val repliesStatus = MutableLiveData<Any?>()
    val discoveryDetail = MutableLiveData<Any?>()
    val discoveryLiked = MutableLiveData<Any?>()
    val discoveryFollow = MutableLiveData<Any?>()
    val likeContent = MutableLiveData<Any?>()
    val pin = MutableLiveData<Any?>()
    val deleteTopic = MutableLiveData<Any?>()
    val contentPublishStatus = MutableLiveData<Any?>()
    val deletedCommentId = MutableLiveData<Any?>()
    val topicIds = MutableLiveData<Any?>()
    val postInfo = MutableLiveData<Any?>()
    val deleteDraft = MutableLiveData<Boolean>(false)
    val deviceRegisterData = MutableLiveData<Any?>()
    val emailStatus = MutableLiveData<Any?>()
    /** The shop entrance of the current site (ShopSwitchFetcher). */
    val shopSwitchLiveData = MutableLiveData<ShopSwitchModel>()
    /** The answer to an email subscription (EditEmailCoroutine). */
    val emailResultData = MutableLiveData<EditEmailResultModel>()
    /** A short link resolved to its original URL (shortLinkCoroutine). */
    val linkAnalysis = MutableLiveData<LinkAnalysisModel>()
    val taskLiveData = MutableLiveData<Any?>()

    /** The data of the last finished task's answer (score, level-up flag); TaskResultLoader sets it with taskLiveData. */
    val taskFinishData = MutableLiveData<TaskFinishModel.Data?>()
    val linkPreviewData = MutableLiveData<Any?>()
    /**
     * The last pin submit's result; pinForumResult and pinTopicResult carry its board entries
     * (top_type 1) and its topic entries (top_type 2), in that order, for each result.
     */
    val pinForumResult = MutableLiveData<List<PinData>>()
    val pinTopicResult = MutableLiveData<List<PinData>>()
    val pinResultData: MutableLiveData<PinResultModel> = object : MutableLiveData<PinResultModel>() {
        override fun setValue(value: PinResultModel?) {
            super.setValue(value)
            pinForumResult.value = value?.data.orEmpty().filter { it.topType == 1 }
            pinTopicResult.value = value?.data.orEmpty().filter { it.topType == 2 }
        }
    }
    /** Set when the pin dialog's forum switch, topics or expiry dates change. */
    val pinToForumState = MutableLiveData<Boolean>(false)
    val pinTopicsChanged = MutableLiveData<Boolean>(false)
    val submitEnabled = MutableLiveData<Boolean>(false)
    // Results of pinning to the top, suppressing and ignoring a thread, and a theme config to act on.
    val topResult = MutableLiveData<Any?>()
    val suppressResult = MutableLiveData<Any?>()
    val ignoreResult = MutableLiveData<Any?>()
    val themeConfigResult = MutableLiveData<ThemeConfigModel?>()
    var reportStart: () -> Unit = {}
    var editStart: () -> Unit = {}
    var moveStart: () -> Unit = {}
    var reportDone: (Any?) -> Unit = {}
    var editDone: (Any?) -> Unit = {}
    var statusStart: () -> Unit = {}
    var likeDone: (Any?) -> Unit = {}
    /**
     * Receives two callbacks; the default ignores both, so nothing runs until a caller replaces
     * it.
     */
    var confirmAction: (() -> Unit, () -> Unit) -> Unit = { first, second -> }
    var moveDone: (Any?) -> Unit = {}
    var pinStart: () -> Unit = {}
    var deleteStart: () -> Unit = {}
    var statusDone: (Any?) -> Unit = {}
    var pinDone: (Any?) -> Unit = {}
    var errorDone: (Any?) -> Unit = {}
    /**
     * Must be assigned before any path reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onDeleteDone: (Any?) -> Unit

    /**
     * 分享后计数
     */
    fun reportShare(aid: Long) {
        launch { repo.addShareCnt(aid) }
    }

    /**
     * 删除回复/帖子
     */
    fun deleteContent(aid: Long) {
        launch(AidRequestCoroutine(this, aid))
    }

    /**
     * 举报帖子
     */
    fun reportContent(id: Long, aidComment: Boolean, praise: Boolean, reason: ContentReasonData?) {
        // aidComment is checked first, so when both flags are true only the AidTokenRequest runs
        // and reason is ignored.
        if (aidComment) {
            // The token is read at call time, so a token refreshed later is not seen by this
            // request.
            val csrfToken = UserCache.getCsrfToken()
            launch { requestAidToken(id, csrfToken) }
        } else if(praise){
            val csrfToken = UserCache.getCsrfToken()
            launch { ReportContentCoroutine(this, id, csrfToken, reason).load() }
        }
    }
    /**
     * 编辑帖子/回复
     */
    fun editContent(id: Long, subject: String?) {
        launch(AccountViewModelCoroutine(this, id, subject))
    }

    /**
     * 帖子/回复移话题
     */
    fun moveToTopics(aid: Long, topicId: Long, newTopicIds: LongArray) {
        launch { MoveTopicsCoroutine(this, aid, topicId, newTopicIds) }
    }
    /**
     * 设置帖子发布状态
     */
    fun setContentStatus(v: Int, aid: Long) {
        // The order flips here: aid is passed before v.
        launch { LoadSealContinuation(this, aid, v) }
    }
    /**
     * 话题顶楼
     */
    fun setContentPinned(id: Long, isPin: Boolean) {
        // isPin comes before the view model in this constructor, unlike the other coroutines.
        UnreadCountLoader(isPin, id)
    }


    /** Row index (the record's index) of a post deleted through [deletePost]. */
    val deleteLiveData = MutableLiveData<Int>()

    /** Row index of a post reported through [report]; the reporter no longer sees it. */
    val reportLiveData = MutableLiveData<Int>()

    /** Row index and new content of an edited post. */
    val editLiveData = MutableLiveData<Pair<Int, com.mi.global.bbslib.commonbiz.model.DiscoverListModel.Data.Record?>>()

    /** Row index of a post moved to another board. */
    val moveLiveData = MutableLiveData<Int>()

    /** Row index of a post whose publish status changed. */
    val statusLiveData = MutableLiveData<Int>()

    /** A stamp to set on a post of the list: its aid, row index and stamp id (the photo wall sets it through PinHelper.updateStampData). */
    val pinLiveData = MutableLiveData<Triple<Long, Int, Int>>()

    /** A post action carried out (a deleted post), for lists that drop its row. */
    val dataLive = MutableLiveData<com.mi.global.bbslib.commonbiz.model.PostActionData>()

    /** A message for the user: a failed request's message. */
    val toastLiveData = MutableLiveData<String>()

    /** The home page's hide of a post (its more menu's hide): the answer in hideResult. */
    fun loadPost(aid: Long, token: String) = requestPostAction(aid, token)

    /** The answer to a hide asked through [requestPostAction]. */
    val hideResult = MutableLiveData<com.mi.global.bbslib.commonbiz.model.BasicModel>()

    /** Hides the post from the user's feeds (the thread hide request); the answer in hideResult. */
    fun requestPostAction(aid: Long, token: String) {
        launch { hideResult.value = withContext(Dispatchers.IO) { repo.hideThread(aid, token) } }
    }

    /** Reports the post with the chosen reason (submitContentReason, as reportContent sends it). */
    fun report(aid: Long, reason: ContentReasonData?, record: com.mi.global.bbslib.commonbiz.model.DiscoverListModel.Data.Record) {
        val csrfToken = UserCache.getCsrfToken()
        launch {
            val result = withContext(Dispatchers.IO) { repo.submitContentReason(aid, reason, csrfToken) }
            if (result.code == 0) reportLiveData.value = record.index else toastLiveData.value = result.msg
        }
    }

    /** Deletes the post; [notifyFeeds] also tells the other feeds (FeedEvents) to drop it. */
    fun deletePost(record: com.mi.global.bbslib.commonbiz.model.DiscoverListModel.Data.Record, notifyFeeds: Boolean) {
        val csrfToken = UserCache.getCsrfToken()
        launch {
            val result = withContext(Dispatchers.IO) { repo.deleteThread(record.aid, csrfToken) }
            if (result.code == 0) {
                deleteLiveData.value = record.index
                dataLive.value = com.mi.global.bbslib.commonbiz.model.PostActionData("delete", record.aid)
                if (notifyFeeds) feed.FeedEvents.getInstance().postFeedPosition(-1, record.aid)
            } else {
                toastLiveData.value = result.msg
            }
        }
    }

    /** Asks to edit the post (editContent with the CSRF token, as the post's more menu does). */
    fun edit(context: Context, record: com.mi.global.bbslib.commonbiz.model.DiscoverListModel.Data.Record, checkLogin: Boolean) {
        editContent(record.aid, UserCache.getCsrfToken())
    }
}
