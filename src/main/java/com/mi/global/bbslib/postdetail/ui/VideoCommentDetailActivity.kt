/*
 * Shows a video post's comments in a window stretched to the display, with a reply bar for the
 * post below. onCreate injects the routed JSON extra, parses it into the post, binds the bar's
 * avatar, like count and input hint, and asks detailViewModel to refresh that post's comments;
 * later pages come from the adapter's load-more. Comment rows, the menu popup and the reply editor
 * call back into this screen, and request results come back through LiveData observers registered
 * in onCreate. CommentEvents and FeedSignal notices about a comment item or a blocked user reload
 * the list, and both registrations are dropped in onDestroy.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.model.ImageModel
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonbiz.utils.clearImageCompressCache
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonbiz.view.CommentMenuPopup
import com.mi.global.bbslib.commonbiz.viewmodel.ShortContentDetailViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.CommentPostViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.AvatarFrameView
import com.mi.global.bbslib.postdetail.adapter.CommentListAdapter
import com.mi.global.bbslib.postdetail.util.CommentsHelper
import com.mi.global.bbslib.postdetail.util.PostDetailIconUtils
import com.mi.global.bbslib.postdetail.view.ReplyPostDialog
import com.tencent.mmkv.MMKV
import com.mi.global.bbslib.commonbiz.model.UpdateLikeStatusModel
import org.greenrobot.eventbus.EventBus
import app.binding.VideoCommentDetailBinding
import feed.CommentEvents
import feed.CommentListItem
import feed.FeedSignal
import feed.UserBlockedItem
import okhttp3.RequestBody
import org.json.JSONObject
import router.RouteNavigator
import java.util.Observable
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

@Route(path = "/post/videoCommentDetail")
class VideoCommentDetailActivity : Hilt_VideoCommentDetailActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    /**
     * Also handed to the adapter and the menu popup as their current page.
     */
    override fun initCurrentPage(): String = "post"

    /**
     * Inflated on first access, which is setContentView in onCreate.
     */
    val binding by lazy { VideoCommentDetailBinding.inflate(layoutInflater) }

    val detailViewModel: ShortContentDetailViewModel by viewModels()
    val commentViewModel by viewModels<CommentPostViewModel>()
    val replyViewModel by viewModels<ImageViewModel>()

    val commentAdapter by lazy {
        // The rows call the screen's thumbComment, showCommentMenuPop and showReplyPostDialog themselves.
        CommentListAdapter(this, currentPage = initCurrentPage(), sourceLocation = getSourceLocationPage())
    }

    /**
     * Shared by showReplyPostDialog and onActivityResult, which passes it the picked images.
     */
    val mediaView by lazy { ReplyPostDialog(this) }
    /** Shows a comment request's error (verification and retry), created on first use. */
    val viewLazy = lazy { CommentsHelper(this) }
    /** The comment menu under the name the comment delete click reads. */
    val commentMenuDialog: Lazy<CommentMenuPopup> get() = lazyOf(menuPopup)
    /**
     * The two-argument callback runs replyGuard, set to the row's delete callback; the other runs
     * submitGuard, the report callback. showCommentMenuPop reassigns both before each show, so the
     * menu acts on the comment opened last.
     */
    val menuPopup by lazy { CommentMenuPopup(this, { _, _ -> commentViewModel.replyGuard() }, { commentViewModel.submitGuard() }, null, null, initCurrentPage(), getSourceLocationPage()) }

    /**
     * Set from the post in bindDetailData and used there to pick the input hint.
     */
    var xfcTag = false
    var pendingText = ""
    var pendingTarget = ""

    /** The reply editor (onInputPub binds the draft into it). */
    val replyPostDialog: ReplyPostDialog get() = mediaView
    /** The draft VideoCommentDetailHandler kind 1 keeps: text in pendingTarget, images in imageList. */
    val inputCache: String get() = pendingTarget
    val imageCache: List<*> get() = imageList
    /** The comment a reply goes to (null: the video post). */
    var replyTargetId: String? = null
    /** Comments limited to members, except on a comment event (onInputPub refuses the editor). */
    var isCommentOnly = false
    var isCommentEvent = false
    /** The text last handed to the editor. */
    var tipMessage = ""
    /** The post a reported comment belongs to. */
    val reportTid: String? get() = aid?.toString()

    @JvmField
    @Autowired
    var jsonIntentData: String? = null
    var contentDetail: ShortContentDetailModel? = null
    /**
     * Starts at 0 and is replaced by the parsed post's aid, which is null when the post has no
     * data.
     */
    var aid: Long? = 0
    var extraJson: JSONObject? = null

    /**
     * orEmpty makes a null xfc_uuid count as blank, so this stays false.
     */
    private var hasXfcUuid = false

    private val gson = CommonBaseApplication.gson
    val imageList = arrayListOf<String>()

    /**
     * Can run more than once (the like click calls it again), so each call redraws the avatar and
     * like count, replaces the like listener and resets the hint.
     */
    fun bindDetailData(detailModel: ShortContentDetailModel): Unit = with(binding) {
        val isLoggedIn = isLogin()
        (replyBar.secondView as AvatarFrameView).apply {
            if (isLoggedIn) {
                // Missing keys read as empty strings.
                val avatar = MMKV.defaultMMKV().decodeString("key_user_avatar", "")
                val avatarFrame = MMKV.defaultMMKV().decodeString("key_user_avatar_pendant", "")
                setAvatar(avatar, avatarFrame)
            } else {
                setAvatarDefault()
            }
        }

        // A post without data counts as not liked.
        val isLiked = detailModel?.data?.like ?: false

        (replyBar.thirdView as TextView).apply {
            text = detailModel.data?.like_cnt.toString()
            // Draws the icon for the liked state next to the count, using 0 when the post has no
            // data.
            PostDetailIconUtils.applyLikeIcon(
                this,
                isLiked,
                detailModel.data?.like_cnt ?: 0,
            )
            // The post's like: once the server took it, the flag and count flip, the bar is drawn
            // again and the other screens showing the post hear of it.
            setOnClickListener {
                val data = detailModel.data ?: return@setOnClickListener
                // Read at click time, so the change flips from the state shown: liked with 10
                // likes becomes unliked with 9.
                val wasLiked = data.like
                thumbThread(data.aid, wasLiked) {
                    data.like = !wasLiked
                    data.like_cnt += if (wasLiked) -1 else 1
                    // detailModel was changed in place, so rebinding draws the new count and
                    // installs a listener over the updated state.
                    bindDetailData(detailModel)
                    EventBus.getDefault().post(UpdateLikeStatusModel(data.aid, data.like, data.like_cnt))
                }
            }
        }

        // Example: xfc_uuid "x", a logged-in user and xfc_tag false give the join-to-comment hint;
        // any other combination gives the on-your-mind hint.
        hasXfcUuid = detailModel?.data?.xfc_uuid.orEmpty().isNotBlank()
        xfcTag = detailModel?.data?.xfc_tag ?: false
        val inputTIp =
            if (hasXfcUuid && isLogin() && !xfcTag) {
                getString(StringResourceIds.str_join_to_comment)
            } else {
                getString(StringResourceIds.str_on_your_mind)
            }

        (replyBar.fourthView as TextView).hint = inputTIp
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 9999 is handled; the picked items come in the "data"
        // extra.
        if (resultCode == RESULT_OK && requestCode == 9999) {
            val result = data?.getParcelableArrayListExtra<Parcelable>("data")
            if (result != null) {
                if (result.size > 1) {
                    // Orders the picks by ts ascending (ts 30, 10 become 10, 30); every item must
                    // be an ImageModel for the cast.
                    result.sortWith(compareBy { (it as ImageModel).ts })
                }
                mediaView.setImages(result)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must come before the parsing below, or jsonIntentData would still be null.
        RouteNavigator.getInstance().inject(this)

        // Registered here so update can reload the list; onDestroy removes both registrations.
        CommentEvents.getInstance().addObserver(this)
        FeedSignal.instance.addObserver(this)
        val layoutParams = window?.attributes

        layoutParams?.let { params ->
            val metrics = getDisplayMetrics2(this)
            params.width = metrics.widthPixels
            params.height = metrics.heightPixels
            window?.setAttributes(params)
        }

        AccessibilityUtils.setButtonRole(binding.backButton)
        binding.backButton.setOnClickListener(View.OnClickListener { finish() })
        binding.submitButton.setOnClickListener(View.OnClickListener {
            showReplyPostDialog()
        })

        binding.replyBar.fourthView.apply {
            setOnClickListener(View.OnClickListener {
                showReplyPostDialog()
            })
        }

        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager

        // Set before the adapter is attached to the RecyclerView.
        commentAdapter.loadMoreModule.setOnLoadMoreListener {
            detailViewModel.loadMore()
        }

        binding.recyclerView.adapter = commentAdapter

        detailViewModel.comments.observe(this, Observer { onDetailLoaded(it) })
        // Several sources share handlers: both like results go to onCommentLiked, and reply,
        // report, delete, comment-op and reason results all go to onCommentChanged.
        detailViewModel.deleteResult.observe(this, Observer { onCommentsPage(it) })

        replyViewModel.uploadResult.observe(this, Observer { onImagesUploaded(it) })

        detailViewModel.likeResult.observe(this, Observer { onCommentLiked(it) })

        commentViewModel.postResultData.observe(this, Observer { onCommentPosted(it) })

        commentViewModel.likeResultData.observe(this, Observer { onCommentLiked(it) })

        commentViewModel.replyResultData.observe(this, Observer { onCommentChanged(it) })

        commentViewModel.reportResultData.observe(this, Observer { onCommentChanged(it) })
        commentViewModel.deleteResultData.observe(this, Observer { onCommentChanged(it) })
        commentViewModel.commentOpLiveData.observe(this, Observer { onCommentChanged(it) })

        commentViewModel.reasonsData.observe(this, Observer { onCommentChanged(it) })

        try {
            // A missing or empty extra leaves the screen without a post or comments.
            if (!TextUtils.isEmpty(jsonIntentData)) {
                val type = object : TypeToken<ShortContentDetailModel>() {}.type
                contentDetail = gson.fromJson(jsonIntentData, type)
                contentDetail?.let { detail ->
                    aid = detail.data?.aid

                    // A post without an aid is still bound below but never loads comments.
                    if (aid != null) detailViewModel.refresh(aid ?: 0)
                    bindDetailData(detail)
                    commentAdapter.shortContentDetailModel = detail
                }
            }
        } catch (e: Exception) {
            // Malformed JSON is only printed, leaving the bar unbound.
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CommentEvents.getInstance().deleteObserver(this)
        FeedSignal.instance.deleteObserver(this)
        // Also clears the compressed image cache left by picking reply images.
        clearImageCompressCache(this)
    }

    fun showCommentMenuPop(
        v: View,
        data: CommentListModel.Data.CommentItem,
        deleteCallback: () -> Boolean,
        reportCallback: () -> Unit,
    ) {
        commentViewModel.apply {
            submitGuard = reportCallback
            replyGuard = { deleteCallback() }
            commentItem = data
        }

        // can_edit is always false, so this menu never offers editing.
        val auth = DiscoverListModel.Data.Record.Auth(
            can_del = data.permission.can_delete,
            can_edit = false,
            can_manage = data.permission.can_manage
        )

        menuPopup.apply {
            show(auth, data.comment_user_id, true, data.comment_text)
        }

        // show fills the popup first; a tap while it is already up closes it instead of reopening
        // it.
        if (menuPopup.popupWindow.isShowing) {
            menuPopup.dismiss()
        } else {
            menuPopup.showAt(v)
        }
    }

    /**
     * Runs only through mustLogin. With commendText "Ann", the title is the reply-to string plus "
     * Ann".
     */
    fun showReplyPostDialog(
        commendText: String? = null,
        replyToUsername: String = "",
    ) = mustLogin {
        // The editor replies to the comment commendText (null: to the post), hinting the user replied to.
        mediaView.replyCallback = { json, images, _ -> onReplyComposed(json, images) }
        // With commendText null the editor replies to the post.
        mediaView.show(commendText, replyToUsername)
    }

    fun thumbComment(
        body: RequestBody,
        callback: () -> Unit,
    ) = mustLogin {
        // Observes a fresh LiveData for each call; callback runs only on code 0, otherwise the
        // server's msg is toasted.
        commentViewModel.like(body, "").observe(this, Observer { if (it.code == 0) callback() else toastMsg(it.msg) })
    }

    override fun update(observable: Observable?, arg: Any?) {
        // Only a CommentListItem or UserBlockedItem triggers a reload; any other argument is
        // ignored.
        if (arg !is CommentListItem && arg !is UserBlockedItem) {
            return
        } else {
            // Clearing the cursor first makes loadMore request the list with no cursor rather than
            // the next page.
            detailViewModel.afterCursor = ""
            detailViewModel.loadMore()
        }
    }
}
