package com.mi.global.bbslib.postdetail.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.extentions.getEditThread
import analytics.EventParams
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.Thread
import com.mi.global.bbslib.commonbiz.model.TopicDetailInfoModel
import com.mi.global.bbslib.commonbiz.network.repos.fetchShortContentDetail
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel2
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.MediaQueryViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.PublishPostViewModel
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.util.PostDetailDialogHolder
import com.mi.global.bbslib.postdetail.util.TopicTrackBuilder
import com.mi.global.bbslib.postdetail.util.VideoUrlUtils
import com.mi.global.bbslib.postdetail.view.ExitConfirmDialog
import com.mi.global.bbslib.postdetail.view.RichEditor
import com.mi.global.bbslib.postdetail.view.TextEntryDialog
import com.mi.global.bbslib.selector.ui.CropAvatarActivity
import com.tencent.mmkv.MMKV
import binding.ThreadPublishBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The long-thread editor (drafts and the draft list open it by class name): a web page editor for
 * title, cover, body, poll, forum and topics that talks to the app through [jsBridge]. Publishing,
 * editing and drafts go through [pollViewModel], which the poll panel shares.
 */
@Route(path = "/thread/publishContent")
class ThreadPublishActivity : Hilt_ThreadPublishActivity() {
    @JvmField
    @Autowired
    var isEdit: Boolean = false

    @JvmField
    @Autowired
    var isEditDraft: Boolean = false

    @JvmField
    @Autowired
    var isPollThread: Boolean = false

    @JvmField
    @Autowired
    var isVideoPost: Boolean = false

    /** Article to edit when the editor opens from a post (PC rich-text posts). */
    @JvmField
    @Autowired
    var aid: Long = 0L

    @JvmField
    @Autowired
    var board: ForumListModel.Data.ForumListItem.Board? = null

    @JvmField
    @Autowired
    var topicModel: TopicDetailInfoModel? = null

    @JvmField
    @Autowired
    var sourceLocation: String? = ""

    var editThread: Thread? = null

    /** True while the image picker is open for the cover, which takes one image. */
    var isSelectCover = false

    /** The picked cover, handed back to the picker as its selection. */
    val selectedImages = ArrayList<ImageModel>()
    val imageList = ArrayList<ImageModel>()

    var editInit = false

    /** The page has reported that it is ready (onInitialized). */
    val isPageLoaded: Boolean
        get() = editInit
    var createDraft = false
    var lastActionTime = 0L

    val pollViewModel: PublishPostViewModel by viewModels()
    val forumViewModel: Lazy<ImageViewModel> = viewModels()
    val discoverViewModelLazy: Lazy<DiscoverViewModel2> = viewModels()
    val threadViewModel: Lazy<MediaQueryViewModel> = viewModels()

    /** A second publish waits until the first request has answered. */
    val isPublishBtnClickable: Boolean
        get() = !pollViewModel.isPublishing

    val binding: ThreadPublishBinding by lazy { ThreadPublishCallback3(this, 6).invoke() as ThreadPublishBinding }
    val editor: RichEditor by lazy { RichEditor(binding.richEditor) }
    val editorHelper: RichEditor
        get() = editor
    val jsBridge: ThreadPublishJsBridge by lazy { ThreadPublishJsBridge(this) }
    val threadPostTrackUtil: TopicTrackBuilder by lazy {
        TopicTrackBuilder(curPage, sourceLocation ?: "", pollViewModel)
    }

    /** Leaving with unsaved input: save it as a draft, or throw it away. */
    val selectImageDialog = lazy { ThreadPublishCallback3(this, 0).invoke() as ExitConfirmDialog }
    val selectVideoDialog: Dialog by lazy { ThreadPublishCallback3(this, 1).invoke() as Dialog }
    val addLinkDialog: TextEntryDialog by lazy { ThreadPublishCallback3(this, 2).invoke() as TextEntryDialog }
    val linkDialog = lazy { ThreadPublishCallback3(this, 3).invoke() }
    val emojiDialog = lazy { ThreadPublishCallback3(this, 4).invoke() as PostDetailDialogHolder }
    private val pollDialog by lazy { PollDialogFragment(isEdit) }

    /** Save-draft and delete-draft actions of the exit dialog. */
    val saveDraftCallback: () -> Unit = { ThreadPublishCallback3(this, 5).invoke() }
    val deleteDraftCallback: () -> Unit = { ThreadPublishCallback3(this, 7).invoke() }

    /** "Browse library" and "paste a link" of the video dialog. */
    val browseVideoCallback = ThreadPublishCallback3(this, 8)
    val pasteVideoLinkCallback = ThreadPublishCallback3(this, 9)

    /** Confirm actions of the add-link dialog (url, text) and the paste-a-video-link dialog. */
    val addLinkConfirmCallback = ThreadPublishCallback2(this, 1)
    val videoLinkConfirmCallback = ThreadPublishCallback4(this, 0)

    /** Images for the body, or the cover when [isSelectCover]. */
    val imagePickerLauncher = registerForActivityResult(ThreadPublishResultContract(this, 0)) {
        ThreadPublishResultCallback(this, 2).onActivityResult(it)
    }

    /** A video from the device, uploaded and inserted as a link. */
    val videoPickerLauncher = registerForActivityResult(ThreadPublishResultContract(this, 1)) {
        ThreadPublishResultCallback(this, 3).onActivityResult(it)
    }

    /** Topic search; the page's selectTopic opens it. */
    val topicSearchLauncher = registerForActivityResult(SearchTopicResultContract(this)) {
        ThreadPublishResultCallback(this, 1).onActivityResult(it)
    }

    /** The picked cover is cropped to the thread cover's shape, then uploaded. */
    val coverCropLauncher = registerForActivityResult(object : ActivityResultContract<String, String?>() {
        override fun createIntent(context: Context, input: String): Intent =
            Intent(context, CropAvatarActivity::class.java)
                .putExtra(CropAvatarActivity.SOURCE_PATH, input)
                .putExtra(CropAvatarActivity.CROP_TYPE, CropAvatarActivity.THREAD_FOR_XFC)

        override fun parseResult(resultCode: Int, intent: Intent?): String? =
            if (resultCode == android.app.Activity.RESULT_OK) intent?.getStringExtra(CropAvatarActivity.RESULT_PATH) else null
    }) {
        ThreadPublishResultCallback(this, 4).onActivityResult(it)
    }

    /** Forum choice; the page's selectForum opens it. */
    val forumSelectLauncher = registerForActivityResult(SelectForumContract(this)) {
        ThreadPublishResultCallback(this, 0).onActivityResult(it)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(binding.root)
        if (isEdit && aid == 0L) {
            // Drafts and own posts are handed over through MMKV by the list that opens them.
            editThread = MMKV.defaultMMKV().getEditThread()
            editThread?.let { bindEditThread(it) }
        } else if (isEdit) {
            // A post opened for editing by its aid is read from the server first.
            lifecycleScope.launch {
                runCatching { withContext(Dispatchers.IO) { fetchShortContentDetail(aid) } }
                    .onSuccess { ThreadPublishCallback4(this@ThreadPublishActivity, 9).invoke(it) }
            }
        }
        if (board != null) {
            pollViewModel.selectedBoard.value = board
        }

        binding.postTitleBar.setSubmitButton(StringResourceIds.str_post) {
            editorHelper.execute(ThreadTextCallback(this, editorHelper))
        }
        binding.postTitleBar.setSubmitButtonEnable(false)
        binding.postTitleBar.backBtn.setOnClickListener { handleBack() }
        onBackPressedDispatcher.addCallback(this) { handleBack() }

        binding.richEditor.settings.javaScriptEnabled = true
        binding.richEditor.settings.domStorageEnabled = true
        binding.richEditor.addJavascriptInterface(jsBridge, "Android")
        // The editor page ships with the app (src/main/assets); it calls onInitialized once ready.
        binding.richEditor.loadUrl("file:///android_asset/thread_editor.html")

        pollViewModel.publishResult.observe(this) { ThreadPublishCallback4(this, 2).invoke(it) }
        pollViewModel.draftResult.observe(this) { ThreadPublishCallback4(this, 3).invoke(it) }
        pollViewModel.selectedBoard.observe(this) { ThreadPublishCallback4(this, 4).invoke(it) }
        pollViewModel.voteDismissLiveData.observe(this) { ThreadPublishCallback4(this, 10).invoke(false) }
        threadViewModel.value.statusLiveData.observe(this) { ThreadPublishCallback4(this, 5).invoke(it) }
        forumViewModel.value.uploadResult.observe(this) { ThreadPublishCallback4(this, 6).invoke(it) }
        discoverViewModelLazy.value.deleteDraftData.observe(this) { ThreadPublishCallback4(this, 8).invoke(it) }
    }

    /** Fills the view model with the thread being edited, so publishing updates it. */
    fun bindEditThread(thread: Thread) {
        pollViewModel.articleId = thread.aid
        pollViewModel.title = thread.title
        pollViewModel.summary = thread.summary
        pollViewModel.lastSummary = thread.title
        pollViewModel.lastCover = thread.author.author_name
        pollViewModel.lastContent = thread.author.author_id
        thread.draft_id?.let {
            pollViewModel.draftId = it.toInt()
            pollViewModel.hasDraftId = true
        }
    }

    /** Back: before the page is ready just leave, else ask the page whether there is input. */
    fun handleBack() {
        if (!editInit) {
            finish()
            return
        }
        editor.evaluate(ThreadPublishValueCallback(this, Ref.BooleanRef(), 0), "javascript:getCover()")
    }

    fun showPollPanel() {
        pollDialog.show(supportFragmentManager, "poll")
    }

    /** Reports a published thread (the aid the server gave it) with its forum and topics. */
    fun trackPostEvent(aid: Long) {
        val postType = if (isPollThread) "poll" else "thread"
        val params = EventParams(25)
        params.put(curPage, "page_type")
        params.put(sourceLocation, "source_location")
        AnalyticsTracker.addPostTrackParams(params, threadPostTrackUtil.buildTrackModel(aid, postType, pollViewModel.selectedTopics))
        AnalyticsTracker.trackEvent("PublishPost", params.build())
    }

    override fun initCurrentPage(): String = "thread_publish"

    override fun onDestroy() {
        binding.richEditor.removeJavascriptInterface("Android")
        binding.richEditor.destroy()
        super.onDestroy()
    }

    companion object {
        /** The number of choices allowed must fit the options that have text. */
        @JvmStatic
        fun pageCountCheck(viewModel: PublishPostViewModel): Boolean =
            viewModel.pageCount in 1..maxOf(1, viewModel.voteOptionList.count { it.option_content.isNotBlank() })

        @JvmStatic
        fun pollTitleNotBlank(viewModel: PublishPostViewModel): Boolean = viewModel.lastTitle.isNotBlank()

        @JvmStatic
        fun pollOptionCheckSupportedUrl(viewModel: PublishPostViewModel): Boolean =
            viewModel.voteOptionList.all { VideoUrlUtils.containsOnlyAllowedUrls(it.option_content) }

        /** True when no poll option has text yet. */
        @JvmStatic
        fun isOptionsEmpty(viewModel: PublishPostViewModel): Boolean =
            viewModel.voteOptionList.none { it.option_content.isNotBlank() }
    }

    fun checkVoteTitle(viewModel: PublishPostViewModel): Boolean = pollTitleNotBlank(viewModel)

    fun checkVoteTitleLink(viewModel: PublishPostViewModel): Boolean = VideoUrlUtils.containsOnlyAllowedUrls(viewModel.lastTitle)

    fun checkVoteOptionsLink(viewModel: PublishPostViewModel): Boolean = pollOptionCheckSupportedUrl(viewModel)
}
