/*
 * Shows one comment and its paged replies, and lets the user reply, like, delete or report them.
 * onCreate reads the routed extras, the post detail left in MMKV under postDetailData and the
 * intent's aid and flags, then fills the adapter with the comment row and a second row and starts
 * replyViewModel.loadReplies. Results come back through LiveData observers registered in onCreate,
 * each passed to a handle…Event method. Load-more and FeedSignal block notices reload through the
 * same loadReplies call, so aid and commentId must be set before either fires.
 */
package com.mi.global.bbslib.postdetail.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.google.gson.reflect.TypeToken
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.ReplyDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.model.ReplyDetailModel
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.view.CommentMenuPopup
import com.mi.global.bbslib.commonbiz.viewmodel.CommentListViewModel2
import com.mi.global.bbslib.commonbiz.viewmodel.CommentPagingViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.CommentPostViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.RenovationPublishViewModel
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.postdetail.adapter.ReplyDetailAdapter
import com.mi.global.bbslib.postdetail.view.ReplyPostDialog
import com.mi.global.bbslib.postdetail.util.CommentsHelper
import com.mi.global.bbslib.postdetail.util.KeyboardHeightHelper
import com.mi.global.bbslib.postdetail.util.PostDetailErrorHandler
import com.tencent.mmkv.MMKV
import databinding.PostCommentReplyBinding
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.talvozo.PostCommentIndex
import router.RouteNavigator
import feed.FeedSignal
import feed.UserBlockedItem
import java.util.Observable

@Route(path = "/post/replyDetail")
class ReplyDetailActivity : Hilt_ReplyDetailActivity() {
    /**
     * Go by type rather than field name here: for example, replyViewModel is the
     * CommentPagingViewModel whose replyListData carries the reply pages.
     */
    val mainViewModel: CommentListViewModel2 by viewModels()
    val accountViewModel: ImageViewModel by viewModels()
    val replyViewModel: CommentPagingViewModel by viewModels()
    val postDetailViewModel: CommentPostViewModel by viewModels()
    val commentViewModel: RenovationPublishViewModel by viewModels()

    val binding by lazy {
        PostCommentReplyBinding.inflate(layoutInflater)
    }

    val replyAdapter by lazy {
        ReplyDetailAdapter(this)
    }

    /**
     * One editor instance serves the whole screen: showReplyPostDialog configures and shows it,
     * and onActivityResult adds picked images to this same instance.
     */
    private val imagePickerView by lazy {
        ReplyPostDialog(this, 3)
    }

    private val keyboardHelper by lazy {
        KeyboardHeightHelper(this)
    }

    /** Comment errors (toasts, dialogs, the verification whose token resends the reply). */
    val commentsHelper by lazy { CommentsHelper(this) }

    /** Errors of the share-to-feed post (commentViewModel's request). */
    val errorHandler by lazy { PostDetailErrorHandler(this, commentViewModel) }

    /**
     * The lambdas read postDetailViewModel's onDelClicked and onReportClicked at tap time, and
     * showCommentMenuPop replaces those before each show, so the popup always acts for the last
     * row it was opened from; the page values are read only once, on first use.
     */
    private val commentMenuPop by lazy {
        CommentMenuPopup(
            this,
            onDelClicked = { _, _ -> postDetailViewModel.onDelClicked() },
            onReportClicked = { postDetailViewModel.onReportClicked() },
            onEditClicked = null,
            onHideClicked = null,
            currentPage = getCurrentPage(),
            sourceLocation = getSourceLocationPage()
        )
    }

    val shareLazy by lazy {
        ShareDialog2(this)
    }

    /**
     * Reads aid and commentId at call time, with 0 used for a null aid; onCreate registers it
     * disabled.
     */
    private val loadMoreListener = OnLoadMoreListener {
        replyViewModel.loadReplies(aid ?: 0, commentId)
    }

    /**
     * Three sources set aid in order, and the last one wins: the intent's aid, then detailModel's
     * aid, then the routed comment's aid. For example, intent 5, stored detail 7 and comment 9 end
     * as 9.
     */
    var aid: Long? = 0L
    var commentId = ""

    /**
     * Set by ReplyDetailActivity$$ARouter$$Autowired.inject from the intent extra of the same
     * name.
     */
    @JvmField
    @Autowired(name = "commentItem")
    var commentItem: CommentListModel.Data.CommentItem? = null

    @JvmField
    @Autowired(name = "tidType")
    var tidType = -1

    @JvmField
    @Autowired(name = "shareUrl")
    var shareUrl: String? = ""

    @JvmField
    @Autowired(name = "jsonData")
    var jsonData: String? = ""

    /**
     * postReply sets this back to false straight after submitting, before any answer arrives.
     */
    var posting = false
    /**
     * Taken from the intent, then replaced from detailModel when one was stored; together with
     * login state they pick the input hint.
     */
    var xfcPost = false
    var xfcMember = false

    var replyToName = ""

    var postJson: JSONObject? = null

    var detailModel: ShortContentDetailModel? = null

    val pendingItems = ArrayList<Any>()

    /** The reply editor (onInputPub binds the draft into it). */
    val replyPostDialog: ReplyPostDialog get() = imagePickerView
    /** The draft ReplyDetailCallback kind 1 keeps: text in replyToName, images in pendingItems. */
    val inputCache: String get() = replyToName
    val imageCache: List<*> get() = pendingItems
    /** The comment a reply goes to (null: the post). */
    var replyTargetId: String? = null
    /** Comments limited to members, except on a comment event (onInputPub refuses the editor). */
    var isCommentOnly = false
    var isCommentEvent = false
    /** The post a reported comment belongs to. */
    val reportTid: String? get() = aid?.toString()

    /** The likes sent from this screen, by the key the row hands in; a key is liked once. */
    private val likedKeys = HashSet<Int>()

    fun isLike(key: Int) = key in likedKeys

    fun addLike(key: Int) {
        likedKeys.add(key)
    }


    /**
     * Only a RESULT_OK for request code 9999 is handled; any other result or code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    9999 -> {
                        val imgList = data?.getParcelableArrayListExtra<Parcelable>("data")
                        if (imgList != null) {
                            if (imgList.size > 1) {
                                // Sorts the images by ImageModel.ts in ascending order (ts 30, 10,
                                // 20 become 10, 20, 30); the cast expects every item to be an
                                // ImageModel.
                                imgList.sortWith(compareBy { (it as ImageModel).ts })
                            }
                            with(imagePickerView) {
                                addSelectedImages(imgList)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before commentItem is read below, because it fills the @Autowired fields.
        RouteNavigator.getInstance().injectIntentExtras(this)
        FeedSignal.instance.addObserver(this)

        // set adapter first
        replyAdapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
        // Load-more starts off, so the listener cannot fire before the first page is requested.
        replyAdapter.loadMoreModule.isEnableLoadMore = false
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(this@ReplyDetailActivity)
            recyclerView.adapter = replyAdapter
        }
        aid = intent.getLongExtra("aid", 0)
        xfcPost = intent.getBooleanExtra("isXfcPost", false)
        xfcMember = intent.getBooleanExtra("isXfcMember", false)

        val postDetailJson = MMKV.defaultMMKV().decodeString("postDetailData")
        // Reads the detail only when the stored string is not blank; if it is blank, detailModel
        // is null and the intent values stay.
        detailModel = if (postDetailJson.isNullOrBlank()) null else {
            CommonBaseApplication.gson.fromJson<ShortContentDetailModel>(postDetailJson, object : TypeToken<ShortContentDetailModel>() {}.type)
        }
        if (detailModel != null) {
            // If the stored detail has no data, this sets aid to null.
            aid = detailModel?.data?.aid
        }

        with(binding.bottomBar) {
            if (isLogin()) {
                avatarIv.setAvatar(MMKV.defaultMMKV().decodeString("key_user_avatar", ""), MMKV.defaultMMKV().decodeString("key_user_avatar_pendant", ""))
            } else {
                avatarIv.setAvatarDefault()
            }
            diyTag.visibility = View.INVISIBLE
        }


        // Overwrites the stored detail with a blank string, so the next read finds no detail and
        // gets null.
        MMKV.defaultMMKV().encode("postDetailData", "")


        with(replyAdapter) {
            shortContent = detailModel
            if (detailModel != null) {
                // The post counts as xfc when xfc_uuid is not blank; membership becomes false when
                // xfc_tag is missing.
                xfcPost = !detailModel?.data?.xfc_uuid.isNullOrBlank()
                xfcMember = detailModel?.data?.xfc_tag ?: false
            }
        }
        with(binding) {
            with(bottomBar) {
                with(this) {
                    // Shows the join hint only for a logged-in non-member on an xfc post; a
                    // logged-out user on the same post sees the on-your-mind hint.
                    contentEt.hint = if (xfcPost && isLogin() && !xfcMember) getString(R.string.str_join_to_comment) else getString(R.string.str_on_your_mind)
                }
            }
        }
        val pushData = commentItem
        // Without a routed comment, no rows are added, no replies load and the input has no click
        // handler.
        if (pushData != null) {
            val title = getString(R.string.str_replies)
            binding.titleBar.setLeftTitle(title)
            val replyCount = pushData.reply_cnt
            val dataList = mutableListOf<Any>().apply {
                // Row kind 0 carries the comment itself; the kind 1 row that follows is added
                // without an item.
                val wrapper = ReplyDetailListItemWrapper(0, pushData)
                add(wrapper)

                add(ReplyDetailListItemWrapper(1))
            }
            replyAdapter.run {
                setReplyData(replyCount, dataList)
            }
            aid = pushData.aid
            // Sets the comment that loadReplies, the load-more listener and showReplyPostDialog's
            // default target all use.
            commentId = pushData.comment_id
            val replyUserName = pushData.comment_user_name
            replyViewModel.loadReplies(aid ?: 0, commentId)
            with(binding) {
                with(bottomBar) {
                    // Tapping the input opens the editor addressed to the comment's author.
                    contentEt.setOnClickListener {
                        showReplyPostDialog(replyToUsername = replyUserName)
                    }
                }
            }
        }
        replyViewModel.replyListData.observe(this, Observer {
            handleReplyDataEvent(it)
        })
        mainViewModel.userBlockData.observe(this, Observer {
            handleUserBlockEvent(it)
        })
        postDetailViewModel.replyResultData.observe(this, Observer {
            handleReplyPostEvent(it)
        })
        postDetailViewModel.deleteResultData.observe(this, Observer {
            handleDeleteReplyEvent(it)
        })

        postDetailViewModel.likeResultData.observe(this, Observer {
            handleThumbReplyEvent(it)
        })
        postDetailViewModel.commentOpLiveData.observe(this, Observer {
            handleDislikeReplyEvent(it)
        })

        mainViewModel.postResult.observe(this, Observer {
            ReplyDetailResponseHandler(this, 2)(it)
        })
        accountViewModel.uploadResult.observe(this, Observer {
            handleImageUploadEvent(it)
        })

        commentViewModel.uploadState.observe(this, Observer {
            handleSaveRenovationEvent(it)
        })


        // deleteResultData also has the observer registered above, so each value reaches both
        // handleDeleteReplyEvent and handleDeleteCommentEvent.
        postDetailViewModel.deleteResultData.observe(this, Observer {
            handleDeleteCommentEvent(it)
        })
        // A reply or the comment taken down with a reason from the menu (onReportPostI/II) goes as a delete does.
        commentViewModel.reportState.observe(this, Observer {
            handleDeleteReplyEvent(it)
            handleDeleteCommentEvent(it)
        })
    }

    /**
     * Removing this screen as an observer matches the addObserver call in onCreate, so the signal
     * keeps no reference to a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        FeedSignal.instance.deleteObserver(this)
        with(replyAdapter) {
            helper?.removeListener()

            // Drops the PostCommentIndex entry keyed by the adapter's lastAid.
            PostCommentIndex.remove(
                PostCommentIndex.getKey(
                    lastAid.toString()
                )
            )
        }
    }

    /**
     * Builds {"text_content", "url", "img_list": [{"url"}…]} and passes it to commentViewModel.
     * The answer comes back on uploadState to handleSaveRenovationEvent. img_list is left out when
     * images is null or empty, so two images give two objects holding only their url.
     */
    @Throws(JSONException::class)
    fun postReply(replyText: String, url: String, images: List<ImagesUploadModel.Data.Image>?) {
        val posData = JSONObject()
        posData.put("text_content", replyText)
        posData.put("url", url)
        if (!images.isNullOrEmpty()) {
            val jsonArray = JSONArray()
            images.forEach {
                val jsonObject = JSONObject()
                jsonObject.put("url", it.url)
                jsonArray.put(jsonObject)
            }
            posData.put("img_list", jsonArray)
        }
        commentViewModel.saveRenovationFormJson(posData.toString())
        posting = false
    }

    fun showCommentMenuPop(
        v: View,
        replyItem: ReplyDetailModel.Data.CommentItem? = null,
        commentItem: CommentListModel.Data.CommentItem? = null,
        deleteCallback: () -> Unit,
        reportCallback: () -> Unit
    ) {
        // These are stored on the view model so that commentMenuPop's lambdas can reach the row's
        // callbacks and items.
        postDetailViewModel.onReportClicked = reportCallback
        postDetailViewModel.onDelClicked = deleteCallback
        postDetailViewModel.replyItem = replyItem
        postDetailViewModel.commentItem = commentItem
        var data: DiscoverListModel.Data.Record.Auth? = null
        var replyUserId = ""
        var replyComment = ""
        if (replyItem != null) {
            data = DiscoverListModel.Data.Record.Auth(
                replyItem.permission.can_delete,
                false,
                replyItem.permission.can_manage
            )
            replyUserId = replyItem.comment_user_id
            replyComment = replyItem.comment_text
        }
        // If both items are given, the comment's permissions, user and text replace the reply's,
        // because this block runs second.
        if (commentItem != null) {
            data = DiscoverListModel.Data.Record.Auth(
                commentItem.permission.can_delete,
                false,
                commentItem.permission.can_manage
            )
            replyUserId = commentItem.comment_user_id
            replyComment = commentItem.comment_text
        }
        with(commentMenuPop) {
            // With neither item given, data stays null and show is skipped, but the toggle below
            // still runs.
            data?.let {
                show(it, replyUserId, false, replyComment)
            }
        }

        // Works as a toggle: tapping again while the popup is showing closes it.
        with(commentMenuPop) {
            if (popupWindow.isShowing) {
                dismiss()
            } else {
                showAt(v)
            }
        }
    }

    fun showReplyPostDialog(replyId: String? = null, replyToUsername: String = "") {
        mustLogin {
            with(imagePickerView) {
                // The reply goes to the comment (or to the reply tapped) through the comment request.
                replyCallback = CommentPostHandler(this@ReplyDetailActivity, 1)

                setContent(if (replyToUsername.isNotEmpty()) "@${replyToUsername} " else "")

                show(replyId ?: commentId, "")
                keyboardHelper.showSoftInput()
            }
        }
    }

    /**
     * Returns early when the key has already been liked. Only a code 0 answer records the key, so
     * a failed like can be retried. Calls that leave key at its default of 0 all share key 0.
     */
    fun thumbComment(body: RequestBody, commentAuthor: String = "", key: Int = 0, callback: () -> Unit) {
        mustLogin({
            if (isLike(key)) {
                return@mustLogin Unit
            }
            // Each call observes the LiveData returned by this like call.
            postDetailViewModel.like(body, commentAuthor).observe(this, Observer {
                when(it.code) {
                    0 -> {
                        callback.invoke()
                        addLike(key)
                    }
                    else -> {
                        try {
                            // The answer's message is shown; any failure reading it shows a
                            // generic error instead.
                            toastMsg(it.msg)
                        } catch (e: java.lang.Exception) {
                            toastMsg(getString(R.string.unkown_error))
                        }
                    }
                }
            })
        })
    }

    /**
     * Only a UserBlockedItem signal triggers this: the cursor is cleared, then the replies of the
     * same post and comment are reloaded.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (arg is UserBlockedItem) {
            replyViewModel.cursor = ""
            replyViewModel.loadReplies(aid!!, commentId)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
