/*
 * A bottom-sheet dialog fragment that shows share channels and post actions for one post. The
 * opener first calls bindModel, or parseData with a raw object, which turns the post's auth data
 * into the show/is flags and stores the model. buildShareInfoList turns those flags into the grid
 * items. onCreateView checks the layout's four views into a binding. onViewCreated then rebuilds
 * the list from the current flags, wires a five-column grid, the cancel button and the adapter's
 * click handler, and pins the window to the bottom. The tracking helpers and buildShareText read
 * the shared postModel and modelData, and mustLogin puts actions behind a login that first asks
 * for device permissions.
 */
package com.mi.global.bbslib.postdetail.view

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.CallbackManager
import androidx.viewbinding.ViewBindings
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.extentions.hide
import com.mi.global.bbslib.commonbiz.model.NewShareInfo
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.MimeTypeUtils
import com.mi.global.bbslib.commonbiz.utils.PushDialogUtils
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.viewmodel.PostActionViewModel
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.me.ui.UserCenterFollowCallback
import com.mi.global.bbslib.me.ui.UserCenterResultHandler
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoDetailsActivity
import dagger.hilt.android.AndroidEntryPoint
import app.talvozo.TrackEvents
import app.res3.DrawableIds
import app.res3.DrawableIds2
import app.res3.LayoutIds
import app.res3.StyleIds
import app.res3.ViewIds
import app.ui.binding.ChatItemBinding
import models.PageConfig
import analytics.EventParams
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * currentPage and sourceLocation go into every PageConfig the tracking calls build; onDelClicked
 * defaults to a callback that does nothing.
 */
@AndroidEntryPoint
open class ShareDialog(
    val onDelClicked: (Any?, Any?) -> Unit = { _, _ -> },
    val currentPage: String = "",
    val sourceLocation: String = "",
    val fromLocation: String = ""
) : Hilt_ShareDialog() {
    // Read only while the fragment is attached: otherwise activity is null and the cast to the
    // non-null type throws.
    val hostActivity: FragmentActivity by lazy {
        activity as FragmentActivity
    }
    val viewModel: PostActionViewModel by viewModels()
    // Created once and shared: bindModel refreshes this instance, and onViewCreated attaches the
    // same instance to the grid.
    val adapter: ShareDialogAdapter by lazy {
        ShareDialogAdapter(this)
    }
    val handler: Handler by lazy {
        Handler()
    }
    // Null until onCreateView succeeds; onViewCreated reads it with !!, so it depends on
    // onCreateView having returned normally.
    var binding: ChatItemBinding? = null
    // These flags are filled by bindModel and read only when buildShareInfoList runs, so they must
    // be set before the view is created to show up in the grid.
    var showDelete = false
    var showEdit = false
    var showMove = false
    var isNotOwner = false
    var showSuppress = false
    var isSuppressed = false
    var showStamp = false
    var showPin = false
    var isTop = false
    // bindModel sets both to the same model, but a null model clears only modelData; postModel
    // keeps the previous post.
    var modelData: ShortContentDetailModel? = null
    var postModel: ShortContentDetailModel? = null
    var shareAdapter: UserCenterFollowCallback? = null
    var moreAdapter: UserCenterFollowCallback? = null
    var resultHandler: UserCenterResultHandler? = null
    var canDelete = false
    var canManage = false
    var deleteStatus = 0
    var onReportCallback: ((Any?, Any?, Any?) -> Unit)? = null
    var onActionCallback: ((Any?, Any?) -> Unit)? = null
    var onStampClick: ((Any?) -> Unit)? = null
    var onHideClick: ((Any?) -> Unit)? = null
    var onEditClick: ((Any?) -> Unit)? = null
    var sharePrefix: String = ""
    // The URL placed on the second line of buildShareText.
    var shareLink: String = ""
    var shareLinkInternal: String = ""
    var sharePrefixInternal: String = ""
    var shareInfoList: List<NewShareInfo>? = null
    var callbackManager: CallbackManager? = null
    var dialogTag: String = ""
    var shareTitle: String = ""
    var shareImageUrl: String = ""
    // Built on first access by invoking ShareDialogAction(this, 11) and casting the result to
    // CommonDialog.
    val tagLazy: Lazy<CommonDialog> = lazy { ShareDialogAction(this, 11)() as CommonDialog }
    var onSuccessCallback: (() -> Unit)? = null
    var onLoginCallback: (() -> Unit)? = null

    /** After a delete from a more menu (dialogTag "moreDialog"): whether it went through and the reason (ContentReasonData?). */
    var onShareCallback: ((Any?, Any?) -> Unit)? = null

    /** After a delete from a post list (fromLocation PostListAdapter or PostDetailListAdapter): the same two values. */
    var onDeleteClick: (Any?, Any?) -> Unit = { _, _ -> }
    // Backing store for aid; reportShare passes this value straight to trackInteraction as the
    // post identifier.
    var startTime = 0L
    /** The post the dialog was opened on, as the opening screen sets it: the post that its actions (move, edit, report, share count) name by startTime. */
    var aid: Long
        get() = startTime
        set(value) { startTime = value }
    // Filled by bindModel; empty when the model has no author.
    var authorId = ""
    var currentUserId = ""
    // A value of 1 makes buildShareText append "[image]" to the title.
    var contentType = 2
    // Stays -1 until bindModel reads announce_type; only 6 adds the discover item.
    var announceType = -1
    val shareCallback = ShareResultReporter(this)
    var pendingCount = 0

    // Order is fixed: an optional discover item, the social channels, then "more", padded with
    // blank items to five so they fill the first row of the five-column grid. After that come copy
    // and email, then the permission-gated actions. Example: a Russian locale with announceType 3
    // gives twitter and more (2 items), so three blanks follow before copy.
    open fun buildShareInfoList(): ArrayList<NewShareInfo> {
        // 构造基础分享项
        val discoverItem = NewShareInfo().apply {
            icon = DrawableIds2.pd_icon_discover
            labelRes = StringResourceIds.str_discover
        }
        val facebookItem = NewShareInfo().apply {
            icon = DrawableIds2.pd_share_facebook
            labelRes = StringResourceIds.str_facebook
        }
        val twitterItem = NewShareInfo().apply {
            icon = DrawableIds2.pd_share_twitter
            labelRes = StringResourceIds.str_twitter
        }
        val instagramItem = NewShareInfo().apply {
            icon = DrawableIds2.pd_share_instagram
            labelRes = StringResourceIds.str_instagram
        }
        val moreItem = NewShareInfo().apply {
            icon = DrawableResources.pd_share_more
            labelRes = StringResourceIds.str_more
        }
        val copyItem = NewShareInfo().apply {
            icon = DrawableIds.pd_share_copylink
            labelRes = StringResourceIds.str_copy
        }
        // Despite its name, this entry is the email channel; the report action is reportOption.
        val reportItem = NewShareInfo().apply {
            icon = DrawableIds.pd_share_email
            labelRes = StringResourceIds.str_email
        }
        val reportOption = NewShareInfo().apply {
            icon = DrawableIds.pd_share_report
            labelRes = StringResourceIds.str_report
        }
        val hideOption = NewShareInfo().apply {
            icon = DrawableIds.pd_share_hide
            labelRes = StringResourceIds.str_hide
        }
        val deleteOption = NewShareInfo().apply {
            icon = DrawableIds.pd_share_del
            labelRes = StringResourceIds.str_delete
        }
        val editOption = NewShareInfo().apply {
            icon = DrawableIds.pd_share_edit
            labelRes = StringResourceIds.str_edit
        }
        val moveOption = NewShareInfo().apply {
            icon = DrawableIds.pd_move_thread_icon
            labelRes = StringResourceIds.str_move
        }
        val suppressOption = NewShareInfo().apply {
            // Icon and label show the opposite of the current state, so the item reads
            // "unsuppress" when the post is already suppressed.
            icon = if (isSuppressed) DrawableIds.pd_unsuppress_thread_icon else DrawableIds.pd_suppress_thread_icon
            labelRes = if (isSuppressed) StringResourceIds.str_unsuppress else StringResourceIds.str_suppress
        }
        val stampOption = NewShareInfo().apply {
            icon = DrawableIds.pd_stamp_thread_icon
            labelRes = StringResourceIds.str_stamp
        }
        val pinOption = NewShareInfo().apply {
            // Same toggle rule as suppress: a pinned post offers un-pin.
            icon = if (isTop) DrawableIds.pd_share_un_pin else DrawableIds.pd_share_pin
            labelRes = if (isTop) StringResourceIds.str_un_pin else StringResourceIds.str_pin
        }
        val resultList = ArrayList<NewShareInfo>()
        if (announceType == 6) {
            resultList.add(discoverItem)
        }
        // Facebook and Instagram are left out in the Russian locale, which shrinks the first row
        // and adds more blanks.
        if (!LocaleHelper.isRussia()) {
            resultList.add(facebookItem)
        }
        resultList.add(twitterItem)
        if (!LocaleHelper.isRussia()) {
            resultList.add(instagramItem)
        }
        resultList.add(moreItem)
        // Never negative: at most five items come before this line. With discover, Facebook,
        // Twitter, Instagram and more the count is 0, and 1..0 is an empty range, so no blanks are
        // added.
        val placeholderCount = 5 - resultList.size
        for (index in 1..placeholderCount) {
            val placeholder = NewShareInfo()
            resultList.add(placeholder)
        }
        resultList.add(copyItem)
        resultList.add(reportItem)
        // isNotOwner is also true for a logged-out user, so report and hide appear for anyone who
        // is not the author.
        if (isNotOwner) {
            resultList.add(reportOption)
            resultList.add(hideOption)
        }
        if (showDelete) {
            resultList.add(deleteOption)
        }
        if (showEdit) {
            resultList.add(editOption)
        }
        if (showMove) {
            resultList.add(moveOption)
        }
        if (showSuppress) {
            resultList.add(suppressOption)
        }
        if (showStamp) {
            resultList.add(stampOption)
        }
        if (showPin) {
            resultList.add(pinOption)
        }
        return resultList
    }

    // Turns the model's auth data into the flags and refreshes the list and adapter. When model is
    // non-null, data.auth and its can_del and can_manage must be present, because the !! reads
    // throw otherwise. A null model only clears modelData and refreshes currentUserId.
    fun bindModel(model: ShortContentDetailModel?) {
        modelData = model
        currentUserId = UserCache.getUserId()

        if (model != null) {
            postModel = model
            canDelete = model.data?.auth?.can_del!!
            canManage = model.data?.auth?.can_manage!!
            // Delete is offered to users who can delete or who can manage; in both cases the flag
            // is only raised here, never cleared.
            if (model.data?.auth != null && model.data?.auth?.can_del == true) {
                showDelete = true
            } else if (model.data?.auth != null && model.data?.auth?.can_manage == true) {
                showDelete = true
            }
            if (model.data?.auth != null && model.data?.auth?.can_edit == true) {
                showEdit = true
            }
            // Event posts never offer edit, even when can_edit is true; this check must stay after
            // the can_edit one.
            if (model.data?.isEvent() == true) {
                showEdit = false
            }
            showMove = model.data?.auth?.can_move ?: false
            showMove = model.data?.auth?.can_move ?: false
            showSuppress = model.data?.auth?.can_suppress_admin ?: false
            showPin = model.data?.auth?.can_top_admin ?: false
            // Missing is_top or suppressStatus counts as 0, so only an explicit 1 marks the post
            // as pinned or suppressed.
            isTop = (model.data?.is_top ?: 0) == 1
            isSuppressed = (model.data?.suppressStatus ?: 0) == 1
            showMove = model.data?.auth?.can_move ?: false
            showStamp = model.data?.auth?.can_seal_admin ?: false
            // A blank user id counts as "not owner"; otherwise the check is a plain string
            // comparison with the author's id.
            isNotOwner = if (currentUserId.isBlank()) {
                true
            } else {
                currentUserId != model.data?.author?.author_id
            }
            // The list and adapter are rebuilt only when the model has data; announceType must be
            // set first because buildShareInfoList reads it.
            model.data?.let {
                announceType = it.announce_type
                val newShareInfoList = buildShareInfoList()
                shareInfoList = newShareInfoList
                adapter.refreshItems(announceType)
            }
            authorId = model.data?.author?.author_id.orEmpty()
        }
    }

    // Converts any object to JSON and back into ShortContentDetailModel.Data, so only fields that
    // Gson can map by name come across. It then wraps the data in a model with fixed values before
    // binding.
    fun parseData(dataObj: Any?) {
        val gson = CommonBaseApplication.gson
        val dataModel = gson.fromJson(gson.toJson(dataObj), ShortContentDetailModel.Data::class.java)
        val detailModel = ShortContentDetailModel(0, dataModel, "success", 0L)
        bindModel(detailModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before the DialogFragment builds its dialog.
        setStyle(STYLE_NORMAL, StyleIds.ShareDialogStyle)
    }

    // Looks up the background, cancel button, grid and title in that order. viewId always holds
    // the id last looked up, so when a view is missing the exception names the first one not
    // found.
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(
            LayoutIds.pd_share_dialog_layout,
            container,
            false
        )
        var viewId = ViewIds.shareDialogBg
        val shareDialogBg = ViewBindings.findChildViewById<View>(rootView, viewId)
        if (shareDialogBg != null) {
            viewId = ViewIds.shareDialogCancelButton
            val shareDialogCancelButton =
                ViewBindings.findChildViewById<View>(rootView, viewId) as CommonTextView?
            if (shareDialogCancelButton != null) {
                viewId = ViewIds.shareDialogRecyclerView
                val shareDialogRecyclerView =
                    ViewBindings.findChildViewById<View>(rootView, viewId) as RecyclerView?
                if (shareDialogRecyclerView != null) {
                    viewId = ViewIds.shareDialogTitle
                    val shareDialogTitle =
                        ViewBindings.findChildViewById<View>(rootView, viewId) as CommonTextView?
                    if (shareDialogTitle != null) {
                        val constraint = rootView as ConstraintLayout
                        binding = ChatItemBinding(
                            constraint,
                            shareDialogBg,
                            shareDialogCancelButton,
                            shareDialogRecyclerView,
                            shareDialogTitle
                        )
                        return constraint
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        val resourceName = rootView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the same "shareDialog" key that onViewCreated passes to dismissPushDialogs.
        PushDialogUtils.pushMessageIds.remove("shareDialog")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            PushDialogUtils.dismissPushDialogs(fragmentActivity, "shareDialog")
        }
        // Rebuilt here so flags set by bindModel before the dialog was shown take effect.
        val newShareInfoList = buildShareInfoList()
        shareInfoList = newShareInfoList
        dialogTag = if (tag != null) tag!! else ""
        val dialogBinding: ChatItemBinding = binding!!
        // In the "moreDialog" variant the secondView text view is hidden.
        if ("moreDialog" == tag) {
            (dialogBinding.secondView as CommonTextView).hide()
        }
        // Five columns match the five-item first row that buildShareInfoList pads out.
        val layoutManager = GridLayoutManager(context, 5)
        val recyclerView = dialogBinding.thirdView as RecyclerView
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        val cancelButton = dialogBinding.fourthView as CommonTextView
        AccessibilityUtils.setButtonRole(cancelButton)
        cancelButton.setOnClickListener(ShareDialogClickListener(this, 0))
        // Item taps in the grid go to ShareDialogActionHandler with this dialog.
        adapter.itemClickListener = ShareDialogActionHandler(this, 0)
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Full width and content height, docked at the bottom of the screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setGravity(Gravity.BOTTOM)
            }
        }
    }

    // Does nothing when there is no postModel or data. EventParams.put takes the value first and
    // the key second, as in every call in this file.
    fun reportShareChannel(channel: String) {
        val detailModel = postModel
        val shortContentData = detailModel?.data ?: return
        val sz: EventParams = EventParams(25)
        AnalyticsTracker.addShortContentDataParams(sz, shortContentData)
        sz.put(channel, "share_channel")
        AnalyticsTracker.trackEvent("SharePost", sz.build())
    }

    // trackModifyAction is always sent, with aid 0 when the post is missing. isClick true then
    // adds a DeletePost event with is_author set to true, plus a click event. isClick false adds a
    // ModifyPost event with Mod_type "delete" instead.
    fun reportDelete(isClick: Boolean) {
        val aid: Long = postModel?.data?.aid ?: 0L
        val authorIdValue: String? = postModel?.data?.author?.author_id
        TrackEvents.trackModifyAction(
            PageConfig(currentPage, sourceLocation),
            "post-delete",
            aid,
            authorIdValue
        )
        if (isClick) {
            val detailModel = postModel
            val shortContentData: ShortContentDetailModel.Data? = detailModel?.data
            if (shortContentData != null) {
                val sz: EventParams = EventParams(25)
                AnalyticsTracker.addShortContentDataParams(sz, shortContentData)
                sz.put(isClick, "is_author")
                sz.put("", "reason")
                AnalyticsTracker.trackEvent("DeletePost", sz.build())
            }
            val model = postModel
            if (model?.data != null) {
                val clickParams = HomepageHelpers.newEventParams("page_type", currentPage, "source_location", sourceLocation)
                clickParams.put("", "open_page")
                clickParams.put("delete", "module_name")
                clickParams.put("post-delete", "button_name")
                AnalyticsTracker.addTipParams(clickParams, "1222.5.3.0.28201")
                clickParams.put("", "sequence")
                AnalyticsTracker.addShortContentParams(clickParams, model)
                clickParams.put("", "open_url")
                AnalyticsTracker.trackEvent("click", clickParams.build())
            }
        } else {
            val detailModel = postModel
            val shortContentData: ShortContentDetailModel.Data? = detailModel?.data
            if (shortContentData != null) {
                val sz: EventParams = EventParams(25)
                AnalyticsTracker.addShortContentDataParams(sz, shortContentData)
                sz.put("", "reason")
                sz.put("delete", "Mod_type")
                AnalyticsTracker.trackEvent("ModifyPost", sz.build())
            }
        }
    }

    // Builds the shared text as the HTML-decoded title, a newline, then shareLink.
    fun buildShareText(): String {
        val url = shareLink
        val detail = postModel
        val data = detail?.data
        var basicTitle: String?
        if (data != null) {
            basicTitle = data.title
            // For a vote post, a non-null vote subject replaces the title.
            if (data.isVote()) {
                val voteSubject = data.vote_info?.info?.vote_subject
                if (voteSubject != null) {
                    basicTitle = voteSubject
                }
            }
            // Fallback chain when the title is empty: summary, then text_content. Only this
            // fallback is cut to 300 characters; a 450-character summary keeps its first 300,
            // while a long title is not shortened.
            if (TextUtils.isEmpty(basicTitle)) {
                basicTitle = data.summary
                if (TextUtils.isEmpty(basicTitle)) {
                    basicTitle = data.text_content
                }
                if (!basicTitle.isNullOrEmpty() && basicTitle.length > 300) {
                    basicTitle = basicTitle.subSequence(0, 300).toString()
                }
            }
        } else {
            basicTitle = ""
        }
        val finalTitle = CommonUtils.fromHtmlCompat(if (contentType == 1) basicTitle + "[image]" else basicTitle)
        return "$finalTitle\n$url"
    }

    // Returns false for an empty name or when the package manager throws NameNotFoundException.
    // requireActivity throws if the fragment is detached.
    fun isPackageInstalled(packName: String): Boolean {
        if (TextUtils.isEmpty(packName)) {
            return false
        }
        try {
            val packageInfo = requireActivity().packageManager.getPackageInfo(packName, 8192)
            return packageInfo != null
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return false
    }

    // next runs only for a logged-in user. Otherwise the permission and login flow starts, and
    // next is not called afterwards, so the caller has to try again once the user has logged in.
    fun mustLogin(next: () -> Any?) {
        if (!AccountSessionManager.isLoggedIn()) {
            requestPermissionAndHandleResult()
        } else {
            next()
        }
    }

    // Asks for phone-state permission, plus accounts below Android O, behind a rationale dialog,
    // and opens the "/post/login" route only if it is granted.
    private fun requestPermissionAndHandleResult() {
        var permissions: Array<String> = arrayOf(
            "android.permission.READ_PHONE_STATE"
        )
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            permissions = arrayOf(
                "android.permission.GET_ACCOUNTS",
                "android.permission.READ_PHONE_STATE"
            )
        }
        val rationaleDesc = getString(StringResourceIds.str_permission_device_info)
        // Spanish uses its own OK label resource.
        val okButtonRes = if (LocaleHelper.isSpanishLanguage()) {
            StringResourceIds.str_dialog_ok_show
        } else {
            StringResourceIds.str_dialog_ok
        }
        MimeTypeUtils.requestPermissionsWithDialog(ok = okButtonRes, context = requireActivity(), rationaleTip = rationaleDesc, onGranted = { router.RouteNavigator.build("/post/login").navigation() }, permissions = *permissions)
    }

    companion object {

        /**
         * Static so it can be called from Java. Post detail and photo detail screens send the
         * whole model; other screens send startTime, authorId and the post's list index, which is
         * 0 when there is no data.
         */
        @JvmStatic
        fun reportShare(shareDialog: ShareDialog, buttonName: String) {
            val hostActivity: FragmentActivity = shareDialog.hostActivity
            val isPostDetail: Boolean = hostActivity is PostDetailActivity
            val currentPage: String = shareDialog.currentPage
            val sourceLocation: String = shareDialog.sourceLocation
            if (isPostDetail || hostActivity is PhotoDetailsActivity) {
                val pageConfig: PageConfig = PageConfig(currentPage, sourceLocation)
                val shortContentDetailModel: ShortContentDetailModel? = shareDialog.modelData
                TrackEvents.trackShortContentAction(pageConfig, buttonName, shortContentDetailModel)
            } else {
                TrackEvents.trackInteraction(PageConfig(currentPage, sourceLocation), buttonName, shareDialog.startTime, shareDialog.authorId, shareDialog.modelData?.data?.index ?: 0)
            }
        }
    }
}
