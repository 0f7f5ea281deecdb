/*
 * An abstract base activity for comment screens: it binds comment rows (user info, comment text
 * with up to two reply previews, and an optional image grid) through the three inner OneAdapter
 * item modules, and opens the reply dialog when a tapped comment allows replies. onCreate injects
 * router fields and then subscribes to the comment view models' result live data. Delete and like
 * results reach the subclass's removeCommentItem or updateCommentItem with a row position. Replies
 * are written in a lazily built ReplyPostDialog, which gets its picked images back through
 * onActivityResult. The companion's formatReplyText turns one reply into styled HTML text for the
 * previews.
 */
package com.mi.global.bbslib.postdetail.ui

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
import android.view.inputmethod.InputMethodManager
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.StyleResources
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChatItemBinding
import app.nick.SpannableTextRenderer
import com.idanatz.oneadapter.external.event_hooks.ClickEventHook
import com.idanatz.oneadapter.external.modules.ItemModule
import com.idanatz.oneadapter.internal.holders.Metadata
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.ListContentEmptyModel
import com.mi.global.bbslib.commonbiz.model.NoPicCommentModel
import com.mi.global.bbslib.commonbiz.model.PicsCommentModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.view.CommentOptionsDialog
import com.mi.global.bbslib.commonbiz.viewmodel.ShortContentDetailViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.CommentPostViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import com.mi.global.bbslib.commonui.AvatarFrameView
import app.resources2.ColorResources
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.IdResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.utils.LevelIconBinder
import com.mi.global.bbslib.postdetail.adapter.CommentImageGridAdapter
import com.mi.global.bbslib.postdetail.util.PostDetailIconUtils
import com.mi.global.bbslib.postdetail.view.ExpandableTextView
import com.mi.global.bbslib.postdetail.view.ReplyPostDialog
import androidx.core.content.res.ResourcesCompat
import org.json.JSONObject
import app.res3.LayoutIds
import app.res3.ViewIds
import com.mi.global.bbslib.commonui.utils.CompoundDrawableHelper
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

abstract class AbsCommentsActivity : CommonBaseActivity() {
    /**
     * lateinit, so shortContentReplyBar and any other read before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commentInput: ChatItemBinding
    lateinit var extraData: JSONObject
    /**
     * Cleared by showReplyDialog, by the reply, report and reasons observers in initData, and by
     * the options dialog's second callback.
     */
    var isReplying = false
    /**
     * Open so a subclass can override it; lastLoadTime reads whatever value this property holds.
     */
    open var lastRefreshTime = 0L
    /**
     * The dialog is built on first access, from showReplyDialog, onActivityResult or
     * replyPostDialog, and the same instance is reused after that.
     */
    val imageAdapterLazy = lazy {
        ReplyPostDialog(this@AbsCommentsActivity, 1)
    }
    /**
     * Each viewModels delegate is scoped to this activity and creates its model on first access;
     * initData is the first reader in this class.
     */
    val replyViewModel by viewModels<ImageViewModel>()
    val detailViewModel by viewModels<ShortContentDetailViewModel>()

    val commentListViewModel by viewModels<CommentPostViewModel>()

    /**
     * Starts empty; inputCache returns this string as it stands.
     */
    var replyTargetId: String = ""

    /** The reply editor (onInputPub binds the draft into it). */
    val replyPostDialog: ReplyPostDialog get() = imageAdapterLazy.value
    /** The draft AbsCommentsCacheCallback keeps: its text in replyTargetId, its images in commentList. */
    val inputCache: String get() = replyTargetId
    /**
     * Returns the commentList object itself, so later changes to commentList show through
     * imageCache.
     */
    val imageCache: List<*> get() = commentList
    val commentList = ArrayList<Any>()

    /** The bottom reply bar (commentInput; its input is fourthView). */
    val shortContentReplyBar: ChatItemBinding get() = commentInput

    /** Shows comment errors (toasts, dialogs, verification). */
    val commentsHelper by lazy { com.mi.global.bbslib.postdetail.util.CommentsHelper(this) }

    /** The proposal (aid) the comments belong to: lastRefreshTime, which the router fills from proposal_id. */
    val lastLoadTime: Long get() = lastRefreshTime

    /** Binds a comment row without pictures, as CommentNoPicItem does. */
    fun bindNoPicView(model: NoPicCommentModel, viewBinder: com.idanatz.oneadapter.internal.holders.ViewBinder, metadata: Metadata) {
        // When commentItem is null, nothing is bound, and the row keeps whatever its views already
        // held.
        model.commentItem?.let {
            showUserInfo(viewBinder.rootView, it, metadata)
            showCommentContent(viewBinder.rootView, it, metadata)
        }
    }

    /** Binds a comment row with pictures, as CommentPicsItem does. */
    fun bindPicsView(model: PicsCommentModel, viewBinder: com.idanatz.oneadapter.internal.holders.ViewBinder, metadata: Metadata) {
        // The !! throws NullPointerException if the model has no comment item; bindNoPicView
        // checks for null instead.
        val item = model.commentItem!!
        showUserInfo(viewBinder.rootView, item, metadata)
        showCommentContent(viewBinder.rootView, item, metadata)
        bindImageGridView(viewBinder.rootView, item)
    }

    /** A tap on a comment row opens a reply to it when the server grants reply permission. */
    fun onCommentRowClick(item: CommentListModel.Data.CommentItem) {
        if (item.permission.can_reply) {
            showReplyDialog(item.comment_id, item.comment_user_name)
        }
    }
    /**
     * A single SpannableStringBuilder, created on first access and shared by every reader.
     */
    val supportLazy = lazy {
        SpannableStringBuilder()
    }

    /**
     * The share-styled CommonDialog is created once, on first access.
     */
    val inputLazy = lazy {
        CommonDialog(this, StyleResources.cuShareDialogStyle)
    }
    fun getViewModel(): ShortContentDetailViewModel {
        return detailViewModel
    }

    /**
     * The property commentListViewModel already compiles to a JVM getter named
     * getCommentListViewModel, so this function needs another JVM name to avoid a signature clash;
     * Java callers use commentListViewModelOf.
     */
    @JvmName("commentListViewModelOf")
    fun getCommentListViewModel(): CommentPostViewModel {
        return commentListViewModel
    }

    /**
     * final, so subclasses can't change this result handling. Only an OK result for request 9999
     * is used; all other results are passed to super and then ignored.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((resultCode == RESULT_OK) &&
            (requestCode == 9999)
        ) {
            // A null intent or a missing "data" extra skips everything, and the dialog keeps its
            // current images.
            data?.getParcelableArrayListExtra<Parcelable>("data")?.let {
                // The list is sorted in place by each item's toString before the dialog gets it,
                // so the images end up in string order; lists of zero or one item are passed on
                // unsorted.
                if (it.size > 1) {
                    it.sortWith(compareBy { image -> image.toString() })
                }
                this.imageAdapterLazy.value.setImages(it)
            }
        }
    }


    /**
     * The order matters: super.onCreate first, then ARouter fills the annotated fields from the
     * intent, and only then does initData start observing.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initData()
    }
    private fun initData() {
        // Observers are tied to this activity's lifecycle, so they get values only while it is
        // active and are removed when it is destroyed.
        commentListViewModel.replyResultData.observe(this) {
            isReplying = false
        }
        this.commentListViewModel.reportResultData.observe(this) {
            this.isReplying = false
        }
        // The value is cast with as Int, so a non-Int delete result would throw
        // ClassCastException; the likeResult observer below uses a safe cast instead.
        this.commentListViewModel.deleteResultData.observe(this) { position ->
            removeCommentItem(position as Int)
        }
        this.commentListViewModel.likeResultData.observe(this) { position ->
            updateCommentItem(position as Int)
        }
        this.commentListViewModel.reasonsData.observe(this) {
            this.isReplying = false
        }
        // The same live data carries the answer to a sent comment (SubmitRequestAction), which isn't a position.
        this.detailViewModel.likeResult.observe(this) { position ->
            (position as? Int)?.let { updateCommentItem(it) }
        }
    }

    fun showReplyDialog(
        commentId: String? = null,
        replyToUsername: String = ""
    ) {
        // Reset before the login check, so it is cleared even if the user never logs in.
        isReplying = false
        // The dialog opens only after login; a null commentId with an empty name is the default
        // when no comment is targeted.
        // Sending goes to AbsCommentsActivityHandler kind 0 (the picked images as their paths).
        mustLogin {
            // The callback is replaced each time the dialog opens, so a send always goes to a new
            // kind-0 handler, which gets the images as plain path strings.
            imageAdapterLazy.value.replyCallback = { json, images, share -> AbsCommentsActivityHandler(this, 0)(json, images.map { it.path }, share) }
            imageAdapterLazy.value .show(commentId, replyToUsername)
        }
    }

    /**
     * Called with the adapter position of a deleted row, either from deleteResultData or from a
     * row's options dialog.
     */
    abstract fun removeCommentItem(position: Int)

    /**
     * Called with a row position after a like result, a tap on the thumb count, or an options
     * dialog update.
     */
    abstract fun updateCommentItem(position: Int)

    /**
     * Each bind creates a new four-column GridLayoutManager and adapter; for example, five images
     * lay out as one row of four and a second row of one. A null or empty list hides the grid.
     */
    private fun bindImageGridView(view: View, item: CommentListModel.Data.CommentItem) {
        val images = item.comment_image
        val imageGrid = view.findViewById<RecyclerView>(ViewIds.commentImgGrid)
        if (images != null && !images.isEmpty()) {
            imageGrid.visibility = View.VISIBLE
            imageGrid.layoutManager = GridLayoutManager(imageGrid.context, 4)
            val imageAdapter = CommentImageGridAdapter()
            imageGrid.adapter = imageAdapter
            imageAdapter.setData(images)
        } else {
            imageGrid.visibility = View.GONE
        }
    }

    private fun showCommentContent(view: View, item: CommentListModel.Data.CommentItem, metadata: Metadata) {
        val contentText = view.findViewById<ExpandableTextView>(ViewIds.commentContentTextView)
        val replyListView = view.findViewById<View>(ViewIds.commentReplyListView)
        val commentText = item.comment_text
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the text view.
        if (TextUtils.isEmpty(commentText)) {
            contentText.visibility = View.GONE
        } else {
            val context = contentText.context
            val screenWidth = context.resources.displayMetrics.widthPixels
            // For example, if 70 dp and 28 dp come to 210 px and 84 px on a 1080 px wide screen,
            // the text is laid out in 1080 - 294 = 786 px.
            val leftSpace = CommonUtils.dpToPx(context, 70.0f)
            // Text width is the screen width minus the item's horizontal spacing.
            contentText.initWidth(screenWidth - (CommonUtils.dpToPx(context, 28.0f) + leftSpace))
            contentText.visibility = View.VISIBLE
            // Collapses the text to three lines; setOriginalText then lays the text out within the
            // width set above.
            contentText.setMaxLines(3)
            val openTextListener = ExpandableTextView.OnOpenTextClickListener { }
            contentText.setOriginalText(commentText, openTextListener)
            contentText.setOnOpenTextClickListener(openTextListener)
        }
        // A reply count of zero or less hides the whole reply preview block.
        if (item.reply_cnt <= 0) {
            replyListView.visibility = View.GONE
        } else {
            replyListView.visibility = View.VISIBLE
            // Any exception in this block is caught and ignored, for example get(1) on a reply
            // list shorter than reply_cnt. The views then keep the state they had when the
            // exception was thrown.
            try {
                val firstReplyText = view.findViewById<TextView>(ViewIds.commentReplyText1)
                val secondReplyText = view.findViewById<TextView>(ViewIds.commentReplyText2)
                val showMoreText = view.findViewById<TextView>(ViewIds.commentReplyShowMore)
                // Same id as replyListView, so this is the same view.
                val replyList = view.findViewById<View>(ViewIds.commentReplyListView)
                val replyCount = item.reply_cnt
                // A count of 1 shows one preview and a count of 2 shows two. Any higher count,
                // such as 5, shows the first two replies plus the view-more string formatted with
                // 5.
                when (replyCount) {
                    1 -> {
                        firstReplyText.visibility = View.VISIBLE
                        secondReplyText.visibility = View.GONE
                        showMoreText.visibility = View.GONE
                        firstReplyText.text = formatReplyText(item.reply?.get(0))
                    }
                    2 -> {
                        firstReplyText.visibility = View.VISIBLE
                        secondReplyText.visibility = View.VISIBLE
                        showMoreText.visibility = View.GONE
                        firstReplyText.text = formatReplyText(item.reply?.get(0))
                        secondReplyText.text = formatReplyText(item.reply?.get(1))
                    }
                    else -> {
                        firstReplyText.visibility = View.VISIBLE
                        secondReplyText.visibility = View.VISIBLE
                        showMoreText.visibility = View.VISIBLE
                        firstReplyText.text = formatReplyText(item.reply?.get(0))
                        secondReplyText.text = formatReplyText(item.reply?.get(1))
                        showMoreText.text = view.context.resources
                            .getString(StringResourceIds.str_view_more_replies, replyCount)
                    }
                }
                replyList.setOnClickListener { }
            } catch (e: Exception) {
            }
        }
    }

    private fun showUserInfo(view: View, item: CommentListModel.Data.CommentItem, metadata: Metadata) {
        val avatarView = view.findViewById<AvatarFrameView>(ViewIds.commentListItemAvatar)
        val userNameText = view.findViewById<TextView>(ViewIds.commentListItemName)
        val commentTimeText = view.findViewById<TextView>(ViewIds.commentListItemTime)
        val thumbCountText = view.findViewById<TextView>(ViewIds.commentListItemThumbCount)
        val moreView = view.findViewById<View>(ViewIds.commentListItemMore)
        // The group tag is hidden on every row this method binds.
        view.findViewById<TextView>(ViewIds.commentListItemGroupTag).visibility = View.GONE
        // One listener is shared by the avatar, the name and the time.
        val userClickListener = View.OnClickListener { }
        AccessibilityUtils.setButtonRole(avatarView)
        avatarView.setAvatar(item.comment_user_icon, item.commentUserPendantUrl)
        avatarView.setOnClickListener(userClickListener)
        AccessibilityUtils.setButtonRole(userNameText)
        userNameText.text = item.comment_user_name
        userNameText.setOnClickListener(userClickListener)
        commentTimeText.text = item.comment_time
        commentTimeText.setOnClickListener(userClickListener)
        thumbCountText.text = item.support_cnt.toString()
        val supportStatus = item.support_status
        // A liked comment gets the primary color for its count; any other comment gets the
        // sub-text color.
        if (supportStatus) {
            thumbCountText.setTextColor(
                ResourcesCompat.getColor(view.context.resources, ColorResources.cuColorPrimary, null)
            )
        } else {
            thumbCountText.setTextColor(
                ResourcesCompat.getColor(view.context.resources, ColorResources.cuSubTextColor, null)
            )
        }
        PostDetailIconUtils.applyLikeIcon(thumbCountText, supportStatus, item.support_cnt, size = 20)
        // The position is captured from metadata at bind time, so the tap reports the row index
        // from when the row was bound.
        val supportClickListener = View.OnClickListener { updateCommentItem(metadata.position) }
        AccessibilityUtils.setButtonRole(thumbCountText)
        thumbCountText.setOnClickListener(supportClickListener)
        // A new options dialog is built on every bind. Its callbacks remove this row, clear
        // isReplying, or update this row twice, once for each of the last two actions.
        val optionsDialog = CommentOptionsDialog(
            this,
            { removeCommentItem(metadata.position) },
            { isReplying = false },
            { updateCommentItem(metadata.position) },
            { updateCommentItem(metadata.position) },
            "",
            ""
        )
        AccessibilityUtils.setButtonRole(moreView)
        moreView.setOnClickListener { optionsDialog.show() }
        val levelIcon = view.findViewById<ImageView>(ViewIds.ivLevel)
        val nickText = view.findViewById<TextView>(ViewIds.commentListItemName)
        val userTitleText = view.findViewById<TextView>(ViewIds.tvUserTitle)
        // This reads back the name set on the same view a few lines above, so the colored nick is
        // comment_user_name. It must stay after that assignment.
        val nickName = nickText.text?.toString() ?: ""
        nickText.text = SpannableTextRenderer.colorizeText(item.colorfulNick, nickName, false)
        levelIcon.visibility = View.VISIBLE
        val pendantImage = item.nickPendant?.image ?: ""
        // An empty string is passed when the comment has no nick pendant; the pendant is sized 17
        // by 17.
        CompoundDrawableHelper.setNickPendant(nickText, pendantImage, 17, 17)
        // A missing level becomes 0. A missing or blank title (whitespace only counts as blank)
        // hides the title view.
        val userLevel = item.commentUserLevel ?: 0
        val userTitle = item.commentUserTitle ?: ""
        LevelIconBinder.setLevelIcon(levelIcon, userLevel)
        userTitleText.visibility = if (userTitle.isBlank()) View.GONE else View.VISIBLE
        userTitleText.text = userTitle
    }


    /**
     * Shows a fixed empty-state image and hint text. setPadding takes pixels, so the 20 px side
     * padding varies in dp across screen densities.
     */
    inner class CommentEmptyItem : ItemModule<ListContentEmptyModel>() {
        init {
            config { layoutResource = LayoutIds.pd_comment_empty }
            onCreate {
                it.rootView.setPadding(20, 0, 20, 0)
            }
            onBind { model, viewBinder, metadata ->
                var emptyImageView = viewBinder.findViewById<ImageView>(ViewIds.emptyImage)
                emptyImageView.setImageResource(DrawableResources.cu_bg_no_threads)
                var emptyHintText = viewBinder.findViewById<TextView>(IdResources.emptyHint)
                emptyHintText.text = "Commtent Empty"
            }

        }
    }

    // only comment(without images).
    inner class CommentNoPicItem : ItemModule<NoPicCommentModel>() {
        /**
         * Rows get 50 px side padding. Binding skips a null comment item, but the click hook below
         * uses !!, so tapping such a row throws NullPointerException.
         */
        init {
            config { layoutResource = LayoutIds.pd_comment_list_item_no_pics }
            onCreate {
                it.rootView.setPadding(50, 0, 50, 0)
            }
            onBind { model, viewBinder, metadata ->
                val model = model.commentItem
                if (model != null) {
                    showUserInfo(viewBinder.rootView, model, metadata)
                    showCommentContent(viewBinder.rootView, model, metadata)
                }
            }

            // A tap anywhere on the row opens a reply to this comment only when its permission
            // allows replies.
            eventHooks += ClickEventHook<NoPicCommentModel>().apply {
                onClick { item, viewBinder, _ ->
                    with(item.commentItem!!) {
                        if (permission.can_reply) {
                            showReplyDialog(comment_id, comment_user_name)
                        }
                    }
                }
            }

        }
    }
    // comments with images.
    inner class CommentPicsItem : ItemModule<PicsCommentModel>() {
        /**
         * The same as CommentNoPicItem plus the image grid. Here bind also uses !!, so a null
         * comment item throws while binding.
         */
        init {
            config { layoutResource = LayoutIds.pd_comment_list_item_with_pics }
            onCreate {
                it.rootView.setPadding(50, 0, 50, 0)
            }

            onBind { model, viewBinder, metadata ->
                var item = model.commentItem!!
                showUserInfo(viewBinder.rootView, item, metadata)
                showCommentContent(viewBinder.rootView, item, metadata)
                bindImageGridView(viewBinder.rootView, item)
            }

            eventHooks += ClickEventHook<PicsCommentModel>().apply {
                onClick { item, viewBinder, _ ->
                    with(item.commentItem!!) {
                        if (permission.can_reply) {
                            showReplyDialog(comment_id, comment_user_name)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The soft-input state flag that leaves the keyboard's visibility as it is.
         */
        const val DEFAULT_MODE = SOFT_INPUT_STATE_UNCHANGED

        @JvmStatic
        fun formatReplyText(item: CommentListModel.Data.CommentItem.Reply?) : Spanned {
            val replyUserName = item?.reply_user_name
            val replyText = item?.reply_text
            val sourceUserName = item?.source_user_name
            var result = ""

            // An empty or null source name gives the plain form: name "Ann" and text "hi" build
            // <font color='#000000'>Ann: </font>hi. With source "Bob", the same reply builds <font
            // color='#000000'>Ann: </font><font color='#9D9B99'>@Bob</font> hi.
            if ( TextUtils.isEmpty(sourceUserName)) {
                val builder = StringBuilder()
                builder.append("<font color='#000000'>")
                builder.append(replyUserName)
                builder.append(": ")
                builder.append("</font>")
                builder.append(replyText)
                result = builder.toString()
            } else {
                val builder2 = StringBuilder()
                builder2.append("<font color='#000000'>")
                builder2.append(replyUserName)
                builder2.append(": ")
                builder2.append("</font>")
                builder2.append("<font color='#9D9B99'>")
                builder2.append("@")
                builder2.append(sourceUserName)
                builder2.append("</font>")
                builder2.append(" ")
                builder2.append(replyText)
                result = builder2.toString()
            }
            // Parses the built HTML into styled text, with the name in black and the @source name
            // in gray.
            return CommonUtils.fromHtmlCompat(result)
        }
    }
}

/** The comments screen's detail view model that posts comments (getViewModel()); an extension so that getViewModel() stays the member callers name. */
val AbsCommentsActivity.viewModel: ShortContentDetailViewModel get() = getViewModel()
