/*
 * Runs the screen for writing a short post, video post, help request or draft, and for editing an
 * existing post or draft, then sends it. onCreate reads the launch extras and, when editing, fills
 * the form from a stored thread. It then picks the event publish type and wires the LiveData
 * observers that bring the server's answers back. Submitting goes through publish(), which by
 * publishPostType uploads pictures (answered in uploadResult, then sendPictures), uploads or
 * reuses a video (then publishVideo), or sends text and link at once. Each path builds a JSON body
 * with the PublishBody extension chain and calls publishPost, editPost, createDraft or saveDraft
 * according to isEdit, isEditDraft, isCreateDraft and isSubmitClick. Answers end in
 * onPublishResult or onDraftResult, which track the outcome, route onward and finish the activity,
 * while the imagery awards switch adds a second upload joined to the post's answer through
 * isPublishFinished and isAwaitingResult.
 */
package com.mi.global.bbslib.postdetail.ui

import feed.FeedSignal
import analytics.EventParams
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.extentions.getEditThread
import com.mi.global.bbslib.commonbiz.extentions.setOnBlankClickListener
import com.mi.global.bbslib.commonbiz.extentions.showSafely
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.PostShortContentResultModel
import com.mi.global.bbslib.commonbiz.model.LinkInfo
import com.mi.global.bbslib.commonbiz.model.LinkResultModel
import com.mi.global.bbslib.commonbiz.model.PostShortContentDraftResultModel
import com.mi.global.bbslib.commonbiz.model.formatToTopicRecord
import com.mi.global.bbslib.commonbiz.utils.MediaUploadUtils
import com.mi.global.bbslib.postdetail.view.LinkView
import renovation.updateRenovationData
import com.mi.global.bbslib.commonbiz.model.PublishParam
import com.mi.global.bbslib.commonbiz.model.RenovationEventConfig
import com.mi.global.bbslib.commonbiz.model.RenovationEventInputData
import com.mi.global.bbslib.commonbiz.model.RenovationParam
import com.mi.global.bbslib.commonbiz.model.TopicDetailInfoModel
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.commonbiz.model.UploadResult
import com.mi.global.bbslib.commonbiz.model.VideoUploadConfigModel
import com.mi.global.bbslib.commonbiz.utils.AppConfigUtil
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import videolink.VideoUrlPatterns
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper
import com.mi.global.bbslib.commonbiz.utils.MimeTypeUtils
import com.mi.global.bbslib.commonbiz.utils.StatusBarUtils
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel2
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.MediaQueryViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.PostPublishViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.PublishPostType
import com.mi.global.bbslib.commonbiz.viewmodel.RenovationPublishViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.TopicSearchViewModel
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.postdetail.adapter.PublishMediaAdapter
import com.mi.global.bbslib.postdetail.adapter.TopicSearchAdapter
import com.mi.global.bbslib.postdetail.util.ImageDragManager
import com.mi.global.bbslib.postdetail.util.PostDetailErrorHandler
import com.mi.global.bbslib.postdetail.util.PublishPageTracker
import com.mi.global.bbslib.postdetail.view.ImageryAwardsTCDialog
import com.mi.global.bbslib.postdetail.view.DragImageDialog
import models.pageType
import com.tencent.mmkv.MMKV
import app.binding.PostDetailBinding
import events.HelpPostEvent
import exposure.ExposureRecorder
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import renovation.exitRenovationEvent
import renovation.initTopicTags
import renovation.isRenovationEvent
import renovation.updateTopicTags
import models.PageConfig
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

@Route(path = "/post/publishShortContent")
class PublishActivity : Hilt_PublishActivity() {
    /**
     * Set to true in onCreate only when a shareUrl extra arrives; gates the RepostPost event and
     * the topic names that appendCommonInfo collects into topicTextBuilder.
     */
    private var isRepost = false
    /**
     * Set by appendCommonInfo whenever a body carries at least one topic; onPublishResult then
     * passes 3 to taskFinish instead of 2.
     */
    private var hasTopics = false

    /**
     * When true, onCreate loads editThread from MMKV and fills the form from it, and the send
     * paths call editPost or the draft calls instead of publishPost.
     */
    @JvmField
    @Autowired
    var isEdit: Boolean = false

    @JvmField
    @Autowired
    var isVideoPost: Boolean = false

    /**
     * Only read together with isEdit: the edited thread is a draft, so submitting publishes it
     * with a draft_id and other sends save it again.
     */
    @JvmField
    @Autowired
    var isEditDraft: Boolean = false

    /**
     * When present, onCreate makes it the post's link (nowUrl) and marks the post as a repost.
     */
    @JvmField
    @Autowired
    var shareUrl: String? = null

    /**
     * Null only until onCreate, which sets it from the intent with false as the default; every
     * check compares it with == true.
     */
    @JvmField
    @Autowired
    var helpPost: Boolean? = null

    @JvmField
    @Autowired
    var board: ForumListModel.Data.ForumListItem.Board? = null

    /**
     * Read from the intent's "params" bundle; its data becomes the first selected topic record.
     */
    @JvmField
    @Autowired
    var topicModel: TopicDetailInfoModel? = null
    /**
     * Loaded from MMKV only when isEdit is true. Stays null for a new post, which the publish type
     * branches in onCreate use to recognise one.
     */
    private var editThread: com.mi.global.bbslib.commonbiz.model.Thread? = null
    /** The aid of the post being edited (0 for a new post). */
    val editThreadAid: Long get() = editThread?.aid ?: 0L
    /** The submit events' tracking (postTrackSubmitResult). */
    val postTrackUtil by lazy { com.mi.global.bbslib.postdetail.util.PostSubmitTracker(this) }
    /** The post type the submit events report (ask, link, video or post). */
    fun trackPostType(): String = getPostType()

    /**
     * Set by the exit dialog's save on a new post; routes the send to createDraft and makes
     * updateCurrentPage report "draft".
     */
    var isCreateDraft = false
    /**
     * Read only when a draft is being edited: true publishes the draft, false saves it again with
     * saveDraft.
     */
    var isSubmitClick = false
    /**
     * Set just before an edited draft is published, so appendCommonInfo leaves out aid and the
     * body carries draft_id instead.
     */
    var isPublishDraft = false

    /**
     * Reported as source_location in the StartPost/StartPostRequest event when non-empty;
     * onDestroy clears it.
     */
    @JvmField
    @Autowired
    var sourceLocation: String? = ""

    private var pageTracker: PublishPageTracker? = null
    var imageDragHelper: ImageDragManager? = null

    /**
     * Built lazily by PublishActivityProvider kind 0 and cast; the first touch in onCreate is
     * setContentView(binding.root), so all later view access finds the inflated layout.
     */
    val binding: PostDetailBinding by lazy { PublishActivityProvider(this, 0)() as PostDetailBinding }
    private val uploadViewModel: MediaQueryViewModel by viewModels()
    val viewModel: RenovationPublishViewModel by viewModels()
    val imageViewModel: ImageViewModel by viewModels()
    private val draftViewModel: DiscoverViewModel2 by viewModels()

    /** The same draft view model as a Lazy (the draft dialog's delete button reaches it so). */
    val draftViewModelLazy: Lazy<DiscoverViewModel2> = viewModels()
    val imageryAwardsViewModel: PostPublishViewModel by viewModels()
    val topicViewModel: TopicSearchViewModel by viewModels()

    /**
     * Read once when the activity is constructed, with "" as the default. Used as the author id of
     * DonePost and compared with the edited post's uid to fill is_author.
     */
    private val userId: String? = MMKV.defaultMMKV().decodeString("key_user_id", "")
    private val userName: String? = MMKV.defaultMMKV().decodeString("key_user_name", "")
    /**
     * Set when the imagery awards loadState emits; together with isPublishFinished it decides
     * which of the two answers calls onPublishResult.
     */
    var isAwaitingResult = false

    /**
     * Shows the error dialog for every failing code that onPublishResult does not handle itself.
     */
    private val publishErrorHandler by lazy {
        PostDetailErrorHandler(this, viewModel)
    }

    /**
     * -1 means no shared post; the RepostPost event is sent only when this is 0 or more.
     */
    @JvmField
    @Autowired
    var shareDiscoverTid: Long = -1L

    @JvmField
    @Autowired
    var shareDiscoverTitle: String? = ""

    /**
     * Opening with true shows the imagery terms dialog, but only when the awards switch is visible
     * and still off.
     */
    @JvmField
    @Autowired
    var isImagery: Boolean? = false

    /**
     * Cleared on publish errors, failed picture uploads, error answers and draft answers.
     */
    var isUploading = false
    var isVideoChecked = false
    private var launchToH5TrackerStatus = false

    /**
     * Sets the post type from the grid: no media gives NONE, any media gives PIC. For example,
     * removeVideo empties the grid first, so this yields NONE.
     */
    var updatePostModelByDelPics: () -> Unit = {
        viewModel.publishPostType.value =
            if (imageAdapter.getAllMedia().isEmpty()) PublishPostType.NONE else PublishPostType.PIC
    }
    /**
     * Writes NONE only when the grid is empty and leaves a PIC or VIDEO type alone. LiveData
     * setValue notifies observers even for an unchanged value, so text, board, link and device
     * changes re-run the publishPostType observer, which recomputes the submit button.
     */
    var updatePostModelByNone: () -> Unit = {
        if (imageAdapter.getAllMedia().isEmpty()) {
            viewModel.publishPostType.value = PublishPostType.NONE
        }
    }
    var updatePostModelByVideo: () -> Unit = {
        viewModel.publishPostType.value = PublishPostType.VIDEO
    }
    /**
     * A lambda, so it reads helpPost at call time rather than at construction.
     */
    var isHelp: () -> Boolean = { helpPost == true }

    // Original paddings of the topic label, reapplied whenever its style is reset
    val helpTvPaddings: ArrayList<Int> by lazy {
        // The lazy value is captured on first access, which is the first setPostTag call from
        // onCreate, before the label's padding is set here.
        with(binding.searchTopicBinding.selectTopicText) {
            arrayListOf(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

    val imageAdapter by lazy {
        // The adapter is built with isVideoPost, which onCreate has already set from the intent by
        // the time the grid first uses it.
        PublishMediaAdapter(this, isVideoPost)
    }
    val rendererLazy by lazy {
        PublishActivityRenderDelegate(this, binding)
    }
    val topicAdapter by lazy {
        TopicSearchAdapter()
    }
    val helpTagLazy by lazy {
        HelpTagDelegate(this, binding)
    }
    val settingsLazy by lazy {
        DragImageDialog()
    }

    /**
     * On a repost, appendCommonInfo appends "#name " for each selected topic; onPublishResult
     * sends the text as in_which_topic. Topics A and B give "#A #B ".
     */
    private val topicTextBuilder = StringBuilder()

    /**
     * Installed as the topic adapter's changeCallback in onCreate, so adding or removing topics
     * refreshes the label.
     */
    private val onTopicCountChanged: (Int) -> Unit = {
        setPostTag(binding.searchTopicBinding.selectTopicText)
    }
    /**
     * The terms dialog's confirm turns the switch on, which through the setter fetches the imagery
     * topic; cancel turns it off.
     */
    private val onImageryDialogConfirm: () -> Unit = {
        switchStatus = true
    }
    private val onImageryDialogCancel: () -> Unit = {
        switchStatus = false
    }

    /**
     * Proxies the awards switch view; turning it on also fetches the imagery awards topic, which
     * the topicDetail observer adds to the selected topics.
     */
    var switchStatus: Boolean
        get() = binding.awardsSwitchView.switchStatus
        set(value) {
            binding.awardsSwitchView.switchStatus = value
            if (value) {
                fetchImageryTopic()
            }
        }

    /**
     * Resets the topic label's look. The label is visible only while no topic is selected; a help
     * post shows the help hint, and any other post shows the add-topic hint and hides ivTopicTag.
     */
    fun setPostTag(selectTopicText: TextView, config: RenovationEventConfig? = null) {
        config?.title
        if (helpPost == true) {
            binding.searchTopicBinding.selectTopicText.visibility =
                if (topicAdapter.selTopicList.isEmpty()) View.VISIBLE else View.GONE
            selectTopicText.background = ResourcesCompat.getDrawable(
                resources,
                com.mi.global.bbslib.postdetail.R.drawable.pd_topic_item_bg,
                null
            )
            // Reapplies the paddings captured by helpTvPaddings, so repeated calls never drift
            // from the layout's originals.
            selectTopicText.setPadding(
                helpTvPaddings[0],
                helpTvPaddings[1],
                helpTvPaddings[2],
                helpTvPaddings[3]
            )
            selectTopicText.contentDescription = resources.getString(R.string.help_tag_hint)
            selectTopicText.text = resources.getString(R.string.help_tag_hint)
            selectTopicText.textSize = 13f
            selectTopicText.setTextColor(ContextCompat.getColor(this, R.color.feedForumText))
            return
        }
        binding.searchTopicBinding.selectTopicText.visibility =
            if (topicAdapter.selTopicList.isEmpty()) View.VISIBLE else View.GONE
        selectTopicText.background = ResourcesCompat.getDrawable(
            resources,
            com.mi.global.bbslib.postdetail.R.drawable.pd_topic_item_bg,
            null
        )
        selectTopicText.setPadding(
            helpTvPaddings[0],
            helpTvPaddings[1],
            helpTvPaddings[2],
            helpTvPaddings[3]
        )
        selectTopicText.contentDescription = resources.getString(R.string.str_des_add_topic)
        selectTopicText.text = resources.getString(R.string.str_select_topic_s)
        selectTopicText.textSize = 13f
        selectTopicText.setTextColor(ContextCompat.getColor(this, R.color.feedForumText))
        binding.searchTopicBinding.ivTopicTag.visibility = View.GONE
    }

    /**
     * Handles the answer of publishPost or editPost. list holds the imagery awards upload results
     * when the awards are on, and is null for edits and posts without them.
     */
    fun onPublishResult(model: PostShortContentResultModel?, list: List<UploadResult>?) {
        // A missing aid becomes 0, and a null model gives code -1, so a missing answer goes to the
        // error dialog.
        val aid = model?.data?.aid ?: 0L
        val code = model?.code ?: -1
        if (code != 0) {
            isUploading = false
            // Codes 3000002 and 3000003 each show their event message and leave event mode through
            // exitRenovationEvent. Any other code opens the error dialog, which is told whether
            // this was an edit.
            when (code) {
                3000002 -> {
                    val text = getString(R.string.str_renovation_event_end)
                    toast(text)
                    exitRenovationEvent()
                }
                3000003 -> {
                    val text = getString(R.string.str_event_not_found_err)
                    toast(text)
                    exitRenovationEvent()
                }
                else -> {
                    publishErrorHandler.showErrorDialog(model?.code, model?.msg, isEdit)
                }
            }
            // Returning here keeps the screen and its content open, so the user can send again.
            return
        }
        // Clears the text that appendTextContent stored in the view model once the post is
        // accepted.
        viewModel.textContent = ""
        viewModel.titleContent = ""
        if (isRepost && shareDiscoverTid >= 0L) {
            val params = EventParams()
            params.addParam(shareDiscoverTid, "post_id")
            params.addParam("article", "post_type")
            params.addParam(shareDiscoverTitle, "post_title")
            params.addParam(topicTextBuilder.toString(), "in_which_topic")
            AnalyticsTracker.trackEvent("RepostPost", params.build())
        }
        // The awards submit click is tracked only when results came back and the awards were on
        // for this post.
        if (list != null && isImageryAwardsOn()) {
            val postId = model?.data?.aid
            val postAuthorName = MMKV.defaultMMKV().decodeString("key_user_name", "") ?: ""
            val authorId = MMKV.defaultMMKV().decodeString("key_user_id", "") ?: ""
            val failedList = list.filter { it.result == null }
            val size = failedList.size
            // The button name comes from how many uploads returned no result. With 3 results: 0
            // failed gives "submit_success", 3 failed gives "submit_fail", 1 failed gives
            // "submit_partial_fail". An empty list matches 0 first and counts as success.
            val buttonName = when (size) {
                0 -> "submit_success"
                list.size -> "submit_fail"
                else -> "submit_partial_fail"
            }
            val imageryPageConfig = PageConfig(currentPage, sourceLocationPage)
            val announceType = viewModel.announceType
            // ExposureRecorder.shouldExpose gates the event for this page configuration.
            if (ExposureRecorder.shouldExpose(imageryPageConfig)) {
                val params = EventParams()
                params.addParam(imageryPageConfig.pageType, "page_type")
                params.addParam(imageryPageConfig.sourceLocation, "source_location")
                params.addParam(imageryPageConfig.openPage, "open_page")
                params.addParam("submit_xia", "module_name")
                params.addParam(buttonName, "button_name")
                AnalyticsTracker.addTipParams(params, "1222.7.5.1.46197")
                params.addParam(postId, "post_id")
                params.addParam(postAuthorName, "post_author")
                params.addParam(authorId, "author_id")
                params.addParam(announceType, "post_type")
                AnalyticsTracker.trackEvent("click", params.build())
            }
        }
        // Passed to the detail page as isJumpToFinish when awards results exist.
        val hasUploadResult = !list.isNullOrEmpty()
        if (!list.isNullOrEmpty()) {
            // The text and selected style are read on the main thread before the IO coroutine
            // starts, because the coroutine must not touch views.
            val content = binding.searchEditText.text.toString()
            val style = imageryAwardsViewModel.selectedStyle
            lifecycleScope.launch(Dispatchers.IO) {
                saveImageryUploadInfo(content, style, list)
            }
        }

        // A new post sends DonePost and the published notice, posts a HelpPostEvent for help
        // requests and calls taskFinish. An edit sends EditPost and then ModifyPost with the
        // edited post's author, board and topics.
        if (!isEdit) {
            trackPostDone(aid)
            FeedSignal.published.postNotice()
            if (helpPost == true) {
                EventBus.getDefault().post(HelpPostEvent(true))
            }
            taskFinish(if (hasTopics) 3 else 2) { }
        } else {
            trackPostDone(aid)
            val params = EventParams()
            params.addParam("edit", "Mod_type")
            params.addParam(aid.toString(), "post_id")
            params.addParam("", "post_title")
            params.addParam(viewModel.postAuthorName, "post_author")
            params.addParam(viewModel.uid, "post_author_id")
            params.addParam(viewModel.board.value?.board_name ?: "", "in_which_subforum")
            params.addParam(topicAdapter.getSelectTopics(), "in_which_topic")
            params.addParam("", "reason")
            AnalyticsTracker.trackEvent("ModifyPost", params.build())
            FeedSignal.published.postNotice()
        }
        // Publishing an edited draft answers the caller with result code 1 and aid 0, the same
        // answer a deleted draft gives.
        if (isEdit && isEditDraft) {
            val intent = Intent()
            intent.putExtra("aid", 0L)
            setResult(1, intent)
        }

        // An image/video event post with status 2 is bound to its event through publishEvent with
        // the first topic's id (0 when none). With status 0 it opens the event's web form with the
        // post's aid. Any other post opens its detail page.
        if (viewModel.getEventStatus() == 2 && viewModel.isImgVideoEvent()) {
            val eventId = viewModel.getEventId()
            val bindTopicId = topicAdapter.selTopicList.firstOrNull()?.topic_id ?: 0
            lifecycleScope.launch {
                publishEvent(eventId, aid, bindTopicId)
            }
        } else if (viewModel.getEventStatus() == 0 && viewModel.isImgVideoEvent()) {
            val bindTopicId = topicAdapter.selTopicList.firstOrNull()?.topic_id ?: 0
            val sourcePage = currentPage
            val pageUrl = viewModel.publishParams.value?.renovationParam?.pageUrl ?: ""
            val formUrl = viewModel.getFormUrl()
            ARouter.getInstance().build("/post/webView")
                .withString("sourceLocation", sourcePage)
                .withString("loadUrl", pageUrl)
                .withString("formUrl", formUrl)
                .withBoolean("isNeedJSInterface", true)
                .withBoolean("isHideTitle", true)
                .withBoolean("isShowStatusBar", true)
                .withLong("aid", aid)
                .withInt("topicId", bindTopicId)
                .navigation()
        } else {
            buildPostcard("/post/postDetail")
                .withLong("aid", aid)
                .withBoolean("isJumpToFinish", hasUploadResult)
                .navigation()
        }
        // The activity closes right after the next screen is started, whatever route was taken.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection runs before the intent reads below, so the explicit reads overwrite what
        // ARouter set.
        ARouter.getInstance().inject(this)
        StatusBarUtils.setStatusBar(this)
        val bundle = intent.getBundleExtra("params")
        topicModel = bundle?.getParcelable("topicModel")
        board = intent.getParcelableExtra("board")
        shareUrl = intent.getStringExtra("shareUrl")
        sourceLocation = intent.getStringExtra("sourceLocation")
        // The injected value (or -1) is the default, so a missing extra keeps it.
        shareDiscoverTid = intent.getLongExtra("shareDiscoverTid", shareDiscoverTid)
        shareDiscoverTitle = intent.getStringExtra("shareDiscoverTitle")
        helpPost = intent.getBooleanExtra("helpPost", false)
        isEdit = intent.getBooleanExtra("isEdit", false)
        isVideoPost = intent.getBooleanExtra("isVideoPost", false)
        isEditDraft = intent.getBooleanExtra("isEditDraft", false)
        isImagery = intent.getBooleanExtra("isImagery", false)
        // The passed topic's fields are copied into a search record so it shows as a selected
        // topic before any other topic is loaded.
        topicModel?.data?.let { data ->
            topicAdapter.addRecord(
                TopicSearchResultModel.Data.Record(
                    data.announce_cnt,
                    data.banner,
                    data.create_time,
                    data.hot_value,
                    data.introduce,
                    data.is_hot,
                    data.is_top,
                    data.order,
                    data.status,
                    data.topic_id,
                    data.topic_name,
                    data.url,
                    data.user_cnt,
                    data.view_cnt
                )
            )
        }

        board?.let {
            viewModel.board.value = it
        }

        shareUrl?.let {
            viewModel.nowUrl.value = it
            isRepost = true
        }

        // The thread to edit is read from MMKV rather than the intent; the stored postDetailData
        // entry is then overwritten with an empty string.
        if (isEdit) {
            editThread = MMKV.defaultMMKV().getEditThread()
        }
        MMKV.defaultMMKV().encode("postDetailData", "")

        // The first PublishParam has type NONE, the edited text or "", the help flag and an empty
        // RenovationParam; its type and eventId are filled later in onCreate.
        viewModel.publishParams.value = PublishParam(
            PublishPostType.NONE,
            editThread?.text_content ?: "",
            helpPost = helpPost,
            renovationParam = RenovationParam()
        )
        // announceType is 1 for video posts and 4 otherwise, the same values as VIDEO_TYPE and
        // POST_TYPE; appendAnnounceType sends it with drafts.
        if (isVideoPost) {
            viewModel.announceType = 1
            updatePostModelByVideo()
        } else {
            viewModel.announceType = 4
        }
        onBackPressedDispatcher.addCallback(this) {
            // With unsaved changes, or a draft being edited, the exit dialog asks whether to keep a
            // draft; otherwise the screen closes.
            if (isHelp()) {
                // The dialog is set up again on each press, so its choices follow the content at
                // that moment.
                helpTagLazy.setup(isHelp = true)
            } else {
                helpTagLazy.setup(isEdit = isEdit, isEditDraft = isEditDraft, isPost = checkPostSecondaryBounced())
            }
            if (checkPostSecondaryBounced() || isEdit && isEditDraft) helpTagLazy.show() else finish()
        }

        // The edited post's link, aid, author and filter id go into the view model, where the
        // builders and the tracking read them (aid also serves as draft_id).
        if (isEdit) {
            editThread?.run {
                viewModel.nowUrl.value = ext_url
                viewModel.aid = aid
                viewModel.uid = author?.author_id
                viewModel.postAuthorName = author?.author_name
                viewModel.filterUuid = filter_uuid
            }
        }
        binding.run {
            if (isEdit) {
                editThread?.run {
                    summary?.let { searchEditText.setText(it) }
                }
            }
            val text = searchEditText.text.toString()
            // The counter shows "30,000" as display text but gives 30000 as a number to the spoken
            // description; both match the LengthFilter below.
            titleText.text = getString(
                R.string.str_des_character_count_initial,
                text.length.toString(),
                "30,000"
            )
            titleText.contentDescription = getString(
                R.string.str_des_character_count,
                text.length,
                30000
            )
            // Video posts hide the bottom layout.
            if (isVideoPost) {
                bottomLayout.visibility = View.GONE
            }
            // Three columns of media in the grid.
            dragRecyclerView.layoutManager = GridLayoutManager(this@PublishActivity, 3)
            dragRecyclerView.adapter = imageAdapter
            // Local pictures make the imagery awards switch usable.
            imageAdapter.onItemChanged = { updatePostModelByDelPics(); lifecycleScope.launch { PublishImageryAwardsCoroutine(this@PublishActivity, imageAdapter.getAllMedia())() } }
            imageAdapter.onItemClick = { _, _ -> startSelectImages() }
            if (isEdit) {
                editThread?.run {
                    // Only an edited video post (announce_type 1) with exactly one video is
                    // restored. Its model has no local path and isUploadAVideo false, so publish
                    // reuses the stored url and cover instead of uploading.
                    if (announce_type == 1 && !video_info.isNullOrEmpty() && video_info!!.isNotEmpty() &&
                        video_info!!.size == 1
                    ) {
                        val url = video_info!![0].url
                        val cover = video_info!![0].cover
                        val model = ImageModel(
                            "",
                            "",
                            isVideo = true,
                            isUploadAVideo = false,
                            videoUrl = url,
                            videoCover = cover
                        )
                        imageAdapter.mediaList.clear()
                        imageAdapter.mediaList.add(model)
                        imageAdapter.notifyDataSetChanged()
                        updatePostModelByVideo()
                    }
                    // An edited picture post (announce_type 4) restores each picture with its
                    // stored url, width, height and ratio.
                    if (announce_type == 4 && !img_info.isNullOrEmpty() && img_info!!.isNotEmpty()) {
                        val imgInfo = ArrayList<ImageModel>()
                        img_info!!.forEachIndexed { _, info ->
                            imgInfo.add(
                                ImageModel(
                                    "",
                                    "",
                                    isGif = false,
                                    imageUrl = info.url,
                                    width = info.width,
                                    height = info.height,
                                    ratio = info.ratio
                                )
                            )
                        }
                        imageAdapter.imageList.clear()
                        imageAdapter.imageList.addAll(imgInfo)
                        // imageList is a copy of the shown pictures: the grid takes the post's own.
                        imageAdapter.setData(imgInfo)
                        updatePostModelByDelPics()
                    }
                }
            }
            // A draft being edited keeps the Post or Video title, a plain edit shows Edit, and a
            // new post shows Post or Video.
            titleBar.run {
                if (isEdit) {
                    if (isEditDraft) {
                        if (isVideoPost) {
                            setLeftTitle(R.string.str_video)
                        } else {
                            setLeftTitle(R.string.str_post)
                        }
                    } else {
                        setLeftTitle(R.string.str_edit)
                    }
                } else {
                    if (isVideoPost) {
                        setLeftTitle(R.string.str_video)
                    } else {
                        setLeftTitle(R.string.str_post)
                    }
                }
                if (isEdit) {
                    editThread?.run {
                        // An empty device_type becomes null, so the device row shows the add-model
                        // hint.
                        if (TextUtils.isEmpty(device_type)) {
                            viewModel.deviceType.value = null
                        } else {
                            viewModel.deviceType.value = device_type
                        }
                    }
                }
                // Checks the post, sends it and uploads the imagery awards' pictures (PublishClickListener kind 0).
                setSubmitButton(R.string.str_submit, listener = PublishClickListener(this@PublishActivity, 0))
                // Submit starts disabled; the publishPostType observer enables it once
                // checkPostSecondaryBounced finds content.
                setSubmitEnabled(false)
            }
            searchEditText.doAfterTextChanged { input ->
                val length = input?.length ?: 0
                titleText.text = getString(
                    R.string.str_des_character_count_initial,
                    length.toString(),
                    "30,000"
                )
                titleText.contentDescription = getString(
                    R.string.str_des_character_count,
                    length,
                    30000
                )
                // Runs after each text change so the submit state follows the typed text.
                updatePostModelByNone()
            }
            // The first filter returns null, which by Android's InputFilter contract keeps the
            // input unchanged; LengthFilter caps the text at 30000 characters.
            searchEditText.filters = arrayOf(
                InputFilter { _, _, _, _, _, _ -> null },
                InputFilter.LengthFilter(30000)
            )

            val flTakePhoto = headerView.flTakePhoto
            AccessibilityUtils.setButtonRole(flTakePhoto)
            val flChoosePhoto = headerView.flChoosePhoto
            AccessibilityUtils.setButtonRole(flChoosePhoto)
            flTakePhoto.setOnClickListener { takePhoto() }
            flChoosePhoto.setOnClickListener { startSelectImages() }

            val clAddVideo = this.clAddVideo
            AccessibilityUtils.setButtonRole(clAddVideo)
            clAddVideo.setOnClickListener { chooseVideo() }
            AccessibilityUtils.setButtonRole(clAddVideo)
            // The bottom menu's link button opens the add-link dialog; the device row adds or drops
            // this phone's model (PublishClickListener kinds 1 and 3).
            headerView.linkBtn.setOnClickListener(PublishClickListener(this@PublishActivity, 1))
            appBarBinding.rootLayout.setOnClickListener(PublishClickListener(this@PublishActivity, 3))

            // Under a right-to-left locale the forum row's arrow is turned round.
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                forumItemBinding.ivArrow.rotation = 180f
            }
            if (isEdit) {
                editThread?.let { thread ->
                    val boards = thread.board
                    // The board is restored only when the edited thread has exactly one. The
                    // fields the thread lacks are filled with zeros and empty strings.
                    if (!boards.isNullOrEmpty() && thread.board!!.isNotEmpty() && thread.board!!.size == 1) {
                        val first = thread.board!![0]
                        viewModel.board.value = ForumListModel.Data.ForumListItem.Board(
                            first.announce_cnt,
                            first.banner,
                            first.board_id,
                            first.board_name,
                            "",
                            first.collect,
                            first.collect_cnt,
                            0L,
                            0,
                            0,
                            0,
                            "",
                            "",
                            "",
                            0,
                            "",
                            xfc_uuid = first.xfc_uuid,
                            xfc_id = first.xfc_id
                        )
                    }
                }
            }
            val clSelectForum = forumItemBinding.clSelectForum
            clSelectForum.setOnClickListener(PublishClickListener(this@PublishActivity, 4))
            AccessibilityUtils.setButtonRole(clSelectForum)

            val rvTopic = searchTopicBinding.rvTopic
            rvTopic.layoutManager =
                LinearLayoutManager(this@PublishActivity, LinearLayoutManager.HORIZONTAL, false)
            rvTopic.adapter = topicAdapter
            // A callback that is already set is kept rather than replaced.
            if (topicAdapter.changeCallback == null) {
                topicAdapter.changeCallback = onTopicCountChanged
            }
            // Edited topics carry only id and name. Invoking changeCallback by hand refreshes the
            // label, since filling the list directly does not call it.
            if (isEdit) {
                val list = editThread?.topics?.map {
                    TopicSearchResultModel.Data.Record(topic_id = it.topic_id, topic_name = it.topic_name)
                }
                if (list != null) {
                    val selTopicList = topicAdapter.selTopicList
                    selTopicList.clear()
                    selTopicList.addAll(list)
                    topicAdapter.notifyDataSetChanged()
                    topicAdapter.changeCallback?.invoke(selTopicList.size)
                }
            }
            setPostTag(searchTopicBinding.selectTopicText)
            // The same opener serves item clicks, blank space in the list and the whole topic row.
            val openTopicSelect: () -> Unit = { PublishActivityProvider(this@PublishActivity, 7)() }
            topicAdapter.setOnItemClickListener { _, _, _ -> openTopicSelect() }
            // Deleting a topic refreshes the label, which shows again once the last topic is gone.
            topicAdapter.deleteCallback = { _, _ -> setPostTag(searchTopicBinding.selectTopicText) }
            rvTopic.setOnBlankClickListener { openTopicSelect() }
            val clTopic = searchTopicBinding.clTopic
            clTopic.setOnClickListener { openTopicSelect() }
            AccessibilityUtils.setButtonRole(clTopic)
        }

        // Picks the publish type: a help post gives 1. A new post whose event input lacks its
        // content type ("2" for video, "1" otherwise) gives 0. An event input with id above 0
        // gives 2. An edited post with an event gives 4. Everything else gives 0.
        val selTopicList = topicAdapter.selTopicList
        val eventData = intent.getParcelableExtra<RenovationEventInputData>("renovationEventData")
        val isFromRenovationTab = intent.getBooleanExtra("isFromRenovationTab", false)
        // For contentType "1,2" the list is ["1", "2"]. With no event data it is empty, so any new
        // post stops at one of the two type-0 branches.
        val contentTypes = eventData?.contentType?.split(",") ?: emptyList()
        val publishType: Int
        val eventId: Int
        if (isHelp()) {
            publishType = 1
            eventId = -1
        } else if (editThread == null && isVideoPost && !contentTypes.contains("2")) {
            initTopicTags(selTopicList)
            publishType = 0
            eventId = -1
        } else if (editThread == null && !isVideoPost && !contentTypes.contains("1")) {
            initTopicTags(selTopicList)
            publishType = 0
            eventId = -1
        } else if (eventData != null && eventData.id > 0) {
            eventId = eventData.id
            topicViewModel.fetchEventConfig(eventId)
            updateSourceLocation("eventpage")
            publishType = 2
        } else {
            // The edited post's event info is fetched behind a loading dialog; the eventConfig
            // observer hides it.
            val thread = editThread
            if (thread != null && (thread.event_id ?: 0) > 0) {
                eventId = editThread?.event_id ?: 0
                val aid = editThread?.aid ?: 0L
                showLoadingDialog()
                viewModel.fetchDraftEventInfo(aid, eventId)
                publishType = 4
            } else {
                initTopicTags(selTopicList)
                publishType = 0
                eventId = -1
            }
        }
        val publishParams = viewModel.publishParams
        val renovationParam = publishParams.value?.renovationParam
        // The type and eventId go into the existing params by copy; if publishParams were null
        // nothing would be written.
        publishParams.value = publishParams.value?.copy(
            renovationParam = renovationParam?.copy(type = publishType, eventId = eventId),
            isFromRenovationTab = isFromRenovationTab
        )

        val iaSwitch = binding.awardsSwitchView
        // The awards switch shows only outside event mode and when canShowImageryAwards allows it.
        iaSwitch.visibility =
            if (!isRenovationEvent() && canShowImageryAwards()) View.VISIBLE else View.GONE
        iaSwitch.setPageConfig(currentPage, sourceLocationPage)
        // Awards info is fetched only for a new post with the switch shown.
        if (binding.awardsSwitchView.visibility == View.VISIBLE && !isEdit && !isEditDraft) {
            imageryAwardsViewModel.fetchImageryAwardsInfo()
        }
        if (isImagery == true && iaSwitch.visibility == View.VISIBLE && !iaSwitch.switchStatus) {
            showImageryTcDialog()
        }
        // Asks for the imagery topic; fetchImageryTopic acts only when the switch is shown and on.
        fetchImageryTopic()
        // The exposure event for the awards panel goes out once per page configuration, as
        // ExposureRecorder allows.
        if (binding.awardsSwitchView.visibility == View.VISIBLE) {
            val imageryPageConfig = PageConfig(currentPage, sourceLocationPage)
            if (ExposureRecorder.shouldExpose(imageryPageConfig)) {
                val params = EventParams()
                params.addParam(imageryPageConfig.pageType, "page_type")
                params.addParam(imageryPageConfig.sourceLocation, "source_location")
                params.addParam(imageryPageConfig.openPage, "open_page")
                params.addParam("xia_panel", "module_name")
                params.addParam("", "button_name")
                AnalyticsTracker.addTipParams(params, "1222.7.4.1.45487")
                AnalyticsTracker.addPageType(params, "publish")
                AnalyticsTracker.trackEvent("expose", params.build())
            }
        }
        // A logged-in user with no stored awards token gets the awards popup.
        if (binding.awardsSwitchView.visibility == View.VISIBLE && AccountSessionManager.isLoggedIn()) {
            val token = MMKV.defaultMMKV().decodeString("imagery_awards_token", "")
            if (token.isNullOrBlank()) {
                CommonUtils.launchAwardsPopup(false)
            }
        }

        // A failed publish closes the loading dialog and allows another send.
        viewModel.publishError.observe(this) {
            hideLoadingDialog()
            isUploading = false
        }
        viewModel.deviceType.observe(this) {
            updatePostModelByNone()
            // The device row shows the model that goes with the post.
            binding.appBarBinding.modelText.text = it ?: getString(R.string.str_add_model)
        }
        // While the imagery awards' pictures upload (PublishClickListener), the post's result waits for
        // theirs; the later of the two goes on, with the pictures' results when the switch is on.
        val publishWithAwards = {
            hideLoadingDialog()
            onPublishResult(viewModel.publishResult.value, (imageryAwardsViewModel.loadState.value as List<UploadResult>?).takeIf { hasImageryAwards() })
        }
        viewModel.publishResult.observe(this) {
            isPublishFinished = true
            // Example: with the switch hidden this goes on at once. With it shown and the post
            // answering first, it waits until loadState emits, sees isPublishFinished and goes on.
            if (!isImageryAwardsVisible() || isAwaitingResult) publishWithAwards()
        }
        imageryAwardsViewModel.loadState.observe(this) {
            isAwaitingResult = true
            if (isPublishFinished) publishWithAwards()
        }
        viewModel.draftSaveResult.observe(this, onDraftResult)
        viewModel.board.observe(this) { board ->
            updatePostModelByNone()
            // The chosen forum's name on its row, whose delete button drops it; else the hint.
            with(binding.forumItemBinding.rootLayout) {
                // No board shows the select hint; a board shows its name row instead.
                findViewById<View>(app.res3.ViewIds.selectForumText).visibility = if (board == null) View.VISIBLE else View.GONE
                findViewById<View>(app.res3.ViewIds.forumCstLayout).visibility = if (board == null) View.GONE else View.VISIBLE
                findViewById<TextView>(app.res3.ViewIds.forumTitle).text = board?.board_name
                findViewById<View>(app.res3.ViewIds.forumDelBtn).setOnClickListener(PublishClickListener(this@PublishActivity, 5))
            }
        }
        viewModel.nowUrl.observe(this) { url ->
            updatePostModelByNone()
            // A link shows its card, loading its preview; the card's delete button drops it.
            binding.loadingBinding.linkContainer.visibility = if (url.isNullOrBlank()) View.GONE else View.VISIBLE
            // Kind 7 is the card's delete action; it is set again on every link change.
            binding.loadingBinding.linkDeleteBtn.setOnClickListener(PublishClickListener(this, 7))
            // A new link shows the progress bar until eventState brings the preview.
            if (!url.isNullOrBlank()) {
                binding.loadingBinding.linkProgress.visibility = View.VISIBLE
                binding.loadingBinding.linkContentGroup.visibility = View.GONE
                viewModel.loadLinkInfo(url)
            }
        }
        // The link's preview on its card.
        viewModel.eventState.observe(this) {
            binding.loadingBinding.linkProgress.visibility = View.GONE
            binding.loadingBinding.linkContentGroup.visibility = View.VISIBLE
            (binding.loadingBinding.linkView as LinkView).setData((it as LinkResultModel?)?.data ?: LinkInfo("", "", "", "", ""))
        }
        // The pictures are uploaded: the post goes out with their addresses, or the upload error
        // shows.
        imageViewModel.uploadResult.observe(this) { result ->
            val uploaded = result?.data?.image_list
            // Example: an edit with 2 stored pictures and 1 new upload sends 3 images, the 2
            // stored addresses first.
            if (result?.code == 0 && !uploaded.isNullOrEmpty()) {
                toast(R.string.str_upload_success)
                // An edit keeps the pictures it had (their addresses) before the new ones.
                sendPictures(imageAdapter.imageList.filter { !it.imageUrl.isNullOrEmpty() }.map {
                    ImagesUploadModel.Data.Image("", "", it.imageUrl.orEmpty(), it.width, it.height)
                } + uploaded)
            } else {
                // On failure the loading dialog closes and the send can be retried.
                hideLoadingDialog()
                isUploading = false
                MediaUploadUtils.toastImageUploadError(this, result)
            }
        }
        // The imagery awards' topic joins the post's topics.
        viewModel.topicDetail.observe(this) { res ->
            if (res != null && res.code == 0 && res.data != null) topicAdapter.addRecord(res.formatToTopicRecord())
        }
        // An edited event post gets its event's form.
        viewModel.eventConfig.observe(this) { res ->
            hideLoadingDialog()
            // Event values missing from the answer become 0 and empty strings; whether topics are
            // already selected is passed along.
            val data = res?.data
            updateRenovationData(
                RenovationEventConfig(data?.eventId ?: 0, data?.title ?: "", "", data, data?.emailInfo, data?.emailInfo),
                topicAdapter.data.isNotEmpty()
            )
        }
        // A deleted draft closes the screen, answering code 1 with aid 0.
        draftViewModel.deleteDraftData.observe(this) {
            hideLoadingDialog()
            // Only a successful delete closes the screen; otherwise it stays open.
            if (it.code == 0) {
                setResult(1, Intent().putExtra("aid", 0L))
                finish()
            }
        }
        uploadViewModel.videoUploadResult.observe(this) {
            if (it != null) {
                // A finished video upload carries on to publishVideo with the uploaded video's
                // config.
                publishVideo(it)
            }
        }
        viewModel.publishPostType.observe(this) {
            // Every post type change recomputes whether submit is allowed.
            binding.titleBar.setSubmitEnabled(checkPostSecondaryBounced())
        }
        draftViewModel.draftData.observe(this) { hideLoadingDialog() }
        viewModel.editResult.observe(this) {
            hideLoadingDialog()
            // Edits have no awards results, so onPublishResult gets a null list.
            onPublishResult(it, null)
        }
        // New awards switch info may turn the imagery topic on.
        imageryAwardsViewModel.switchInfo.observe(this) { fetchImageryTopic() }
        viewModel.draftCreateResult.observe(this, onDraftResult)
        topicViewModel.eventConfigData.observe(this) {
            // The event config is passed to setPostTag.
            setPostTag(binding.searchTopicBinding.selectTopicText, it)
        }
        topicViewModel.eventEndData.observe(this) { hideLoadingDialog() }
        topicViewModel.eventErrorData.observe(this) { hideLoadingDialog() }
        viewModel.publishParams.observe(this) {
            setPostTag(binding.searchTopicBinding.selectTopicText)
        }

        // Help posts report StartPostRequest and others StartPost, only when a source location was
        // given.
        if (!TextUtils.isEmpty(sourceLocation)) {
            val params = EventParams()
            params.addParam(sourceLocation, "source_location")
            AnalyticsTracker.trackEvent(if (helpPost == true) "StartPostRequest" else "StartPost", params.build())
        }
        // The page tracker starts with the page name from updateCurrentPage, so a draft or event
        // page is reported as such.
        pageTracker = PublishPageTracker(updateCurrentPage(), sourceLocationPage, viewModel)
        // The drag helper works on the media grid and is released in onDestroy.
        imageDragHelper = ImageDragManager(binding.dragRecyclerView, imageAdapter, binding.frameLayout)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers change nothing.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            REQ_CODE_SELECT_TOPIC -> {
                // The chosen topics replace the selected list, and changeCallback and
                // updateTopicTags follow.
                val list: List<TopicSearchResultModel.Data.Record> =
                    data?.getParcelableArrayListExtra("data") ?: emptyList()
                val selTopicList = topicAdapter.selTopicList
                selTopicList.clear()
                selTopicList.addAll(list)
                topicAdapter.notifyDataSetChanged()
                topicAdapter.changeCallback?.invoke(selTopicList.size)
                updateTopicTags(list)
            }
            REQ_CODE_SELECT_FORUM -> {
                val board = data?.getParcelableExtra<ForumListModel.Data.ForumListItem.Board>("data")
                // A missing board keeps the current one.
                board?.let { viewModel.board.value = it }
            }
            9999 -> {
                // Adds the newly picked images to the ones already in imageList, then shows them
                // all.
                val dataList = arrayListOf<ImageModel>()
                val selected = data?.getParcelableArrayListExtra<ImageModel>("data")
                dataList.addAll(imageAdapter.imageList)
                if (selected != null) {
                    dataList.addAll(selected)
                }
                if (dataList.size > 1) {
                    // Pictures with a stored url move ahead of local ones; the sort is stable, so
                    // each group keeps its order. [local A, stored B, local C] becomes [B, A, C].
                    dataList.sortWith(compareByDescending { it.imageUrl != null })
                }
                imageAdapter.setData(dataList)
                viewModel.publishPostType.value =
                    if (dataList.size == 0) PublishPostType.NONE else PublishPostType.PIC
            }
            9998 -> {
                // No picked video ends the handler without a toast.
                val selected = data?.getParcelableExtra<ImageModel>("data") ?: return
                val videoPath = selected.path
                if (!TextUtils.isEmpty(videoPath)) {
                    val videoFile = File(videoPath)
                    // Videos larger than 100 MB are rejected
                    if (videoFile.exists() && videoFile.length() <= 104857600L) {
                        imageAdapter.mediaList.clear()
                        imageAdapter.mediaList.add(selected)
                        imageAdapter.notifyDataSetChanged()
                        updatePostModelByVideo()
                        return
                    }
                }
                toast(R.string.video_size_invalid_hint)
            }
        }
    }

    fun chooseVideo() {
        ImagePreviewHelper().start(this, true)
    }

    fun startSelectImages() {
        CommonUtils.hideKeyboard(binding.searchEditText)
        val mediaList = imageAdapter.getAllMedia()
        // At most 9 pictures: with 4 in imageList the picker allows 5 more, and with 9 it does not
        // open.
        val count = 9 - imageAdapter.imageList.size
        if (count > 0) {
            val picker = ImagePreviewHelper()
            picker.setMaxCount(count)
            picker.setSelectedList(mediaList)
            picker.start(this, isMultiSelect = true)
        }
    }

    fun takePhoto() {
        CommonUtils.hideKeyboard(binding.searchEditText)
        val images = imageAdapter.getAllMedia()
        val count = 9 - imageAdapter.imageList.size
        if (count > 0) {
            val picker = ImagePreviewHelper()
            picker.setMaxCount(count)
            picker.setSelectedList(images)
            // The camera permission is asked together with the image media permissions; the
            // picker's camera runs only once they are granted.
            val permissions = arrayOf(
                "android.permission.CAMERA",
                *MimeTypeUtils.getMediaPermissions("image")
            )
            val message = getString(R.string.str_permission_use_camera)
            // Special locales get a different confirm label.
            val confirmText: Int? = if (LocaleHelper.isSpecialLocale()) {
                R.string.str_dialog_ok_show
            } else {
                R.string.str_dialog_ok
            }
            MimeTypeUtils.requestPermissions(
                this,
                permissions,
                message,
                R.string.str_dialog_cancel,
                confirmText,
                null,
                {}
            ) {
                picker.takePhoto(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the source location, works round the input method leak and frees the drag helper.
        sourceLocation = ""
        CommonUtils.fixInputMethodLeak(this)
        imageDragHelper?.release()
    }

    /**
     * Returns true when there is something to send: trimmed text, any media, or, with neither, a
     * non-blank link. Text "  " with no media and link " " gives false. Used for the submit button
     * and for the exit dialog.
     */
    fun checkPostSecondaryBounced(): Boolean {
        if (isVideoPost) {
            val text = binding.searchEditText.text.toString().trim()
            if (text.isEmpty() && imageAdapter.getAllMedia().isEmpty()) {
                return false
            }
        }
        val text = binding.searchEditText.text.toString().trim()
        if (text.isEmpty() && imageAdapter.getAllMedia().isEmpty()) {
            val url = viewModel.nowUrl.value?.trim()
            if (url.isNullOrEmpty()) {
                return false
            }
        }
        return true
    }

    fun canShowImageryAwards(): Boolean {
        // The awards offer is only for new, non-draft, non-help picture posts when the app config
        // turns it on.
        return AppConfigUtil.isImageryAwardsEnabled() && !isVideoPost && helpPost != true &&
                !isEdit && !isEditDraft
    }

    fun showImageryTcDialog() {
        // An existing dialog under the tag is reused and shown only when not yet added, so
        // repeated calls do not stack dialogs.
        var fragment = supportFragmentManager.findFragmentByTag("ImageryAwardsTCDialog")
        if (fragment == null) {
            fragment = ImageryAwardsTCDialog()
        }
        if (fragment is ImageryAwardsTCDialog) {
            if (!fragment.isAdded && !fragment.isVisible) {
                fragment.showSafely(supportFragmentManager, "ImageryAwardsTCDialog")
            }
        }
    }

    /**
     * Starts a send under a loading dialog. Pictures and new videos are uploaded first and the
     * send continues in the observers; text and link are sent at once.
     */
    private fun publish() {
        showLoadingDialog()
        // A null type counts as NONE.
        when (viewModel.publishPostType.value ?: PublishPostType.NONE) {
            PublishPostType.PIC -> {
                val mediaList = imageAdapter.getAllMedia()
                if (mediaList.isNotEmpty()) {
                    if (isEdit) {
                        // An edit with no new local pictures sends the stored addresses at once,
                        // skipping any upload.
                        if (imageAdapter.getLocalImages().isEmpty()) {
                            val images = ArrayList<ImagesUploadModel.Data.Image>()
                            for (image in mediaList) {
                                images.add(
                                    ImagesUploadModel.Data.Image(
                                        "",
                                        "",
                                        image.imageUrl.orEmpty(),
                                        image.width,
                                        image.height
                                    )
                                )
                            }
                            sendPictures(images)
                        } else {
                            val localImages = imageAdapter.getLocalImages()
                            // Only the new local pictures are uploaded; the uploadResult observer
                            // then puts the stored addresses ahead of them.
                            GlobalScope.launch {
                                imageViewModel.uploadImages(localImages)
                            }
                        }
                        return
                    }
                    // A new post uploads every picture in the grid.
                    GlobalScope.launch {
                        imageViewModel.uploadImages(mediaList)
                    }
                }
            }

            PublishPostType.LINK, PublishPostType.NONE -> {
                if (isEdit) {
                    if (isEditDraft) {
                        // An edited draft is published when submit was pressed, otherwise saved
                        // again; a plain edit is tracked and sent with editPost.
                        if (isSubmitClick) {
                            isPublishDraft = true
                            viewModel.publishPost(
                                PublishBody().appendCommonInfo().appendTextContent().appendLink()
                                    .appendDraftId().toString()
                            )
                        } else {
                            viewModel.saveDraft(
                                PublishBody().appendAnnounceType().appendCommonInfo()
                                    .appendTextContent().appendLink().toString()
                            )
                        }
                    } else {
                        trackSubEdit(viewModel.aid)
                        viewModel.editPost(
                            PublishBody().appendCommonInfo().appendTextContent().appendLink().toString()
                        )
                    }
                    return
                }
                // The exit dialog's save on a new post creates a draft, with announce_type in the
                // body.
                if (isCreateDraft) {
                    viewModel.createDraft(
                        PublishBody().appendAnnounceType().appendCommonInfo().appendTextContent()
                            .appendLink().toString()
                    )
                    return
                }
                viewModel.publishPost(
                    PublishBody().appendCommonInfo().appendTextContent().appendLink()
                        .appendDraftId().toString()
                )
            }

            PublishPostType.VIDEO -> {
                val mediaList = imageAdapter.getAllMedia()
                // A picked local video is uploaded first and continues through videoUploadResult.
                // An already stored video goes straight to publishVideo with a config built from
                // its url and cover.
                if (mediaList.size == 1 && mediaList[0].isVideo && mediaList[0].isUploadAVideo) {
                    uploadViewModel.uploadVideo(mediaList[0], this)
                } else if (mediaList.size == 1 && mediaList[0].isVideo && !mediaList[0].isUploadAVideo) {
                    publishVideo(
                        VideoUploadConfigModel(
                            0,
                            VideoUploadConfigModel.Data(
                                0L,
                                "",
                                "",
                                0L,
                                "",
                                "",
                                mediaList[0].videoUrl,
                                mediaList[0].videoCover
                            ),
                            "success"
                        )
                    )
                }
            }
        }
    }

    /**
     * Sends a video post with the same routing as the text branch of publish, adding the video
     * block to each body.
     */
    private fun publishVideo(videoUploadConfigModel: VideoUploadConfigModel) {
        if (isEdit) {
            if (isEditDraft) {
                if (isSubmitClick) {
                    isPublishDraft = true
                    viewModel.publishPost(
                        PublishBody().appendCommonInfo().appendTextContent()
                            .appendVideoInfo(videoUploadConfigModel).appendDraftId().toString()
                    )
                } else {
                    viewModel.saveDraft(
                        PublishBody().appendAnnounceType().appendCommonInfo().appendTextContent()
                            .appendVideoInfo(videoUploadConfigModel).toString()
                    )
                }
            } else {
                trackSubEdit(viewModel.aid)
                viewModel.editPost(
                    PublishBody().appendCommonInfo().appendTextContent()
                        .appendVideoInfo(videoUploadConfigModel).toString()
                )
            }
            return
        }
        if (isCreateDraft) {
            viewModel.createDraft(
                PublishBody().appendAnnounceType().appendCommonInfo().appendTextContent()
                    .appendVideoInfo(videoUploadConfigModel).toString()
            )
            return
        }
        viewModel.publishPost(
            PublishBody().appendCommonInfo().appendTextContent()
                .appendVideoInfo(videoUploadConfigModel).appendDraftId().toString()
        )
    }

    /**
     * The same text goes into text_content and summary and is kept in the view model, where
     * onPublishResult clears it after success.
     */
    fun PublishBody.appendTextContent(): PublishBody {
        viewModel.textContent = binding.searchEditText.text.toString()
        json.put("text_content", binding.searchEditText.text.toString())
        json.put("summary", binding.searchEditText.text.toString())
        return this
    }

    /**
     * Adds the fields shared by every send: topics, board, device, help flag, the edited post's
     * aid and the filter id.
     */
    fun PublishBody.appendCommonInfo(): PublishBody {
        // topic_list is added only when topics are selected, as [{"topic_id": 3}, {"topic_id": 8}]
        // for two topics.
        if (topicAdapter.selTopicList.isNotEmpty()) {
            hasTopics = true
            val topicIds = JSONArray()
            for (record in topicAdapter.selTopicList) {
                topicIds.put(JSONObject().put("topic_id", record.topic_id))
                if (isRepost) {
                    topicTextBuilder.append("#${record.topic_name} ")
                }
            }
            json.put("topic_list", topicIds)
        }
        val board = viewModel.board.value
        json.put("xfc_uuid", board?.xfc_uuid ?: "")
        // A null board_id goes through org.json's put(name, null), which removes the key instead
        // of writing null.
        json.put("board_id", board?.board_id)
        // A non-empty device type makes the body carry this device's Build.MODEL.
        if (!TextUtils.isEmpty(viewModel.deviceType.value)) {
            json.put("device_type", Build.MODEL)
        }
        json.put("is_help", if (helpPost == true) 1 else 0)
        // aid goes only with a plain edit; a published draft sends draft_id instead, and a null
        // aid is dropped as above.
        if (isEdit && !isPublishDraft) {
            json.put("aid", editThread?.aid)
        }
        // With the awards on, the filter id comes from the app's awards info; otherwise it is the
        // edited post's, or "".
        json.put(
            "filter_uuid",
            if (isImageryAwardsOn()) {
                AppConfigUtil.getImageryAwardsInfo()?.filter_uuid ?: ""
            } else {
                viewModel.filterUuid ?: ""
            }
        )
        return this
    }

    /**
     * Tracks the edit submit with the edited post's id, author, board and topics.
     */
    private fun trackSubEdit(aid: Long) {
        val params = EventParams()
        params.addParam(aid.toString(), "post_id")
        params.addParam("", "post_title")
        params.addParam(viewModel.postAuthorName, "post_author")
        params.addParam(viewModel.uid, "post_author_id")
        params.addParam(viewModel.board.value?.board_name ?: "", "in_which_subforum")
        params.addParam(topicAdapter.getSelectTopics(), "in_which_topic")
        AnalyticsTracker.trackEvent("click_sub_edit", params.build())
    }

    fun PublishBody.appendImageUrl(images: List<ImagesUploadModel.Data.Image>?): PublishBody {
        // No images leaves the body without img_list.
        if (images.isNullOrEmpty()) return this
        val imageList = JSONArray()
        for (image in images) {
            imageList.put(
                JSONObject().put("url", image.url).put("width", image.width)
                    .put("height", image.height)
            )
        }
        json.put("img_list", imageList)
        return this
    }

    fun PublishBody.appendVideoInfo(config: VideoUploadConfigModel): PublishBody {
        // A config without data adds no video block; otherwise the cover, view url and name go in.
        config.data?.let {
            json.put(
                "video", JSONObject().put("cover", it.video_cover)
                    .put("url", it.view_url).put("video_title", it.name)
            )
        }
        return this
    }

    fun PublishBody.appendAnnounceType(): PublishBody {
        json.put("announce_type", viewModel.announceType)
        return this
    }

    fun PublishBody.appendDraftId(): PublishBody {
        // draft_id (the view model's aid) is sent only when an edited draft is published.
        if (isEdit && isEditDraft) {
            json.put("draft_id", viewModel.aid)
        }
        return this
    }

    fun PublishBody.appendLink(): PublishBody {
        // A link is sent trimmed, and only when one is set.
        if (!viewModel.nowUrl.value.isNullOrEmpty()) {
            viewModel.nowUrl.value?.let {
                json.put("url", it.trim())
            }
        }
        return this
    }

    companion object {
        /**
         * POST_TYPE and VIDEO_TYPE equal the announceType values set in onCreate; the request
         * codes match the cases in onActivityResult.
         */
        const val POST_TYPE = 4
        const val REQ_CODE_SELECT_FORUM = 1002
        const val REQ_CODE_SELECT_TOPIC = 1001
        const val VIDEO_TYPE = 1
    }

    override fun updateCurrentPage(): String {
        // Event mode wins over drafts: an event post edited as a draft still reports
        // "event_publish".
        return when {
            isRenovationEvent() -> "event_publish"
            isCreateDraft || isEditDraft -> "draft"
            else -> "publish"
        }
    }

    private fun isImageryAwardsOn(): Boolean = binding.awardsSwitchView.let {
        // Stricter than canShowImageryAwards: the switch must also be shown, enabled and on.
        it.visibility == View.VISIBLE && it.switchEnable && it.switchStatus && !isVideoPost &&
                helpPost != true && !isEdit && !isEditDraft
    }

    private fun getPostType(): String {
        // The first match decides: help gives "ask", then a link gives "link", then one video
        // gives "video", else "post". A help post with a link still reports "ask".
        if (isHelp()) {
            return "ask"
        }
        val url = viewModel.nowUrl.value?.trim()
        if (!url.isNullOrEmpty()) {
            return "link"
        }
        val mediaList = imageAdapter.getAllMedia()
        if (mediaList.size == 1 && mediaList[0].isVideo) {
            return "video"
        }
        return "post"
    }

    private fun fetchImageryTopic() {
        val topicId = AppConfigUtil.getImageryAwardsInfo()?.topic_id
        // Fetches only for a new post with the switch shown and on and a topic id in the app
        // config.
        if (binding.awardsSwitchView.visibility == View.VISIBLE && binding.awardsSwitchView.switchStatus &&
            topicId != null && !isEdit && !isEditDraft
        ) {
            viewModel.fetchTopicDetail(topicId)
        }
    }

    private fun trackPostDone(postId: Long) {
        // Edits report EditPost and new posts DonePost; the media fields are added only for new
        // posts.
        val eventName = if (isEdit) "EditPost" else "DonePost"
        val params = EventParams()
        params.addParam(postId.toString(), "post_id")
        if (!isEdit) {
            // With media in the grid, a single video sets has_video_or_not, otherwise pictures are
            // reported.
            if (imageAdapter.getImageCount() > 0) {
                val mediaList = imageAdapter.getAllMedia()
                if (mediaList.size == 1 && mediaList[0].isVideo) {
                    params.addParam(true, "has_video_or_not")
                } else if (imageAdapter.getImageCount() > 0) {
                    params.addParam(true, "has_pics_or_not")
                    params.addParam(false, "has_video_or_not")
                } else {
                    params.addParam(false, "has_pics_or_not")
                    params.addParam(false, "has_video_or_not")
                }
            } else {
                val url = viewModel.nowUrl.value
                // With no media, a link to a supported video site counts as a video post.
                if (url != null && VideoUrlPatterns.isSupportedVideoUrl(url)) {
                    params.addParam(true, "has_video_or_not")
                }
            }
        }
        params.addParam("", "post_title")
        // New posts take the author from MMKV; edits take the edited post's author.
        params.addParam(if (isEdit) viewModel.postAuthorName else userName, "post_author")
        params.addParam(if (isEdit) viewModel.uid else userId, "post_author_id")
        params.addParam(viewModel.board.value?.board_name ?: "", "in_which_subforum")
        params.addParam(topicAdapter.getSelectTopics(), "in_which_topic")
        if (isEdit) {
            // is_author is true when the edited post's uid equals the stored user id, and is left
            // out when that uid is null.
            viewModel.uid?.let {
                if (it == userId) {
                    params.addParam(true, "is_author")
                } else {
                    params.addParam(false, "is_author")
                }
            }
        } else {
            params.addParam(getPostType(), "post_type")
        }
        AnalyticsTracker.trackEvent(eventName, params.build())
    }

    /** The add cell of the media grid: the video picker on a video post, else the image picker. */
    fun addMedia() {
        if (isVideoPost) chooseVideo() else startSelectImages()
    }

    /** Drops the attached video; the grid shows its add cell again. */
    fun removeVideo() {
        imageAdapter.setData(null)
        updatePostModelByDelPics()
    }

    /** Plays the attached video: the local file before upload, else its stored url. */
    fun playVideo(item: ImageModel) {
        val video = if (item.isUploadAVideo) item.path else item.videoUrl
        if (video.isNullOrEmpty()) return
        ARouter.getInstance().build("/selector/videoPreview").withString("videoPath", video).navigation()
    }

    /** Sends the post as it stands (publish, edit or draft by the flags), as the submit button does. */
    fun submitPost() = publish()

    /** The exit dialog's save: the post is kept as a draft (a new post; an edit is sent as an edit). */
    val onTopicChanged: () -> Unit = {
        isCreateDraft = !isEdit
        publish()
    }

    /**
     * The exit dialog's delete (shown for a draft being edited and left unchanged): asks before the draft
     * is deleted (PublishActivityProvider kind 9); the deleted draft closes the screen (deleteDraftData).
     */
    val onSubmitResult: () -> Unit = { PublishActivityProvider(this, 9)() }

    /** The publish request has answered (set by the result handling of the imagery upload). */
    var isPublishFinished = false

    /** The imagery awards switch is shown on this post. */
    fun isImageryAwardsVisible(): Boolean = binding.awardsSwitchView.visibility == View.VISIBLE

    /** A send is under way: set while the post (and its imagery upload) is being sent. */
    var isPublishing = false

    /** The imagery upload failed; the post may still be sent. */
    var uploadFailed = false

    /** The imagery awards upload has answered. */
    var awardsReceived = false

    /** The post goes to the imagery awards as well (switch shown, enabled and on, on a new plain post). */
    fun hasImageryAwards(): Boolean = isImageryAwardsOn()

    /** The add-link dialog's confirm (PublishActivityProvider kind 11): the typed link becomes the post's link. */
    val onTaskFinish: (String) -> Unit = { viewModel.nowUrl.value = it }

    /**
     * Sends the post with its pictures' addresses: a new post or a
     * new draft, a draft being edited (published by the submit button, else saved again) or an edit.
     */
    private fun sendPictures(images: List<ImagesUploadModel.Data.Image>) {
        // A new post creates a draft or is published; draft ids are sent only for edited drafts,
        // so appendDraftId adds nothing here.
        if (!isEdit) {
            if (isCreateDraft) {
                viewModel.createDraft(
                    PublishBody().appendAnnounceType().appendCommonInfo().appendTextContent()
                        .appendImageUrl(images).toString()
                )
            } else {
                viewModel.publishPost(
                    PublishBody().appendCommonInfo().appendTextContent().appendImageUrl(images)
                        .appendDraftId().toString()
                )
            }
        } else if (isEditDraft) {
            if (isSubmitClick) {
                // Marks the draft as being published, so appendCommonInfo leaves out aid.
                isPublishDraft = true
                viewModel.publishPost(
                    PublishBody().appendCommonInfo().appendTextContent()
                        .appendImageUrl(images).appendDraftId().toString()
                )
            } else {
                viewModel.saveDraft(
                    PublishBody().appendAnnounceType().appendCommonInfo()
                        .appendTextContent().appendImageUrl(images).toString()
                )
            }
        } else {
            trackSubEdit(viewModel.aid)
            viewModel.editPost(
                PublishBody().appendCommonInfo().appendTextContent()
                    .appendImageUrl(images).toString()
            )
        }
    }

    /** A saved draft closes the screen, handing its id back with result code 1. */
    private val onDraftResult: (PostShortContentDraftResultModel?) -> Unit = { res ->
        hideLoadingDialog()
        isUploading = false
        if (res != null && res.code == 0) {
            // A missing draft id is handed back as 0.
            setResult(1, Intent().putExtra("aid", res.data?.draft_id ?: 0L))
            finish()
        }
    }
}
