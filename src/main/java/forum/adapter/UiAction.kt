/*
 * Bundles one deferred UI action: the object holds an integer kind and two untyped operands, and
 * each invoke switches on kind, casts the operands to the types that branch expects, and does one
 * job. Jobs include building a PageConfig, routing to a page, sending analytics, showing a dialog
 * or toast, calling a view-model, inflating and binding a layout, or editing an adapter's list.
 * Nothing runs at construction and nothing is cached between calls, so each invoke repeats its
 * side effects. The caller must pair each kind with operands of the matching types, because a
 * wrong or null operand only fails inside invoke, when the cast throws.
 */
package forum.adapter

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.moduleinstall.ModuleInstall
import androidx.viewbinding.ViewBindings
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper
import com.mi.global.bbslib.commonbiz.model.StampData
import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonbiz.utils.ScanFailureListener
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.view.WelcomeDialog
import com.mi.global.bbslib.commonui.AvatarFrameView
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.GradientTextView
import com.mi.global.bbslib.commonui.HorizontalProgressBar
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.StyleResources
import com.mi.global.bbslib.forum.ui.ForumDetailActivity
import com.mi.global.bbslib.forum.ui.ForumDetailSupplier
import com.mi.global.bbslib.forum.ui.ForumFragment
import com.mi.global.bbslib.headlines.ui.HeadLineMoreActivity
import com.mi.global.bbslib.headlines.ui.HeadlinesFragment
import com.mi.global.bbslib.me.ui.ProfileActivityHandler
import com.mi.global.bbslib.me.ui.UserCenterPostsFragment
import com.mi.global.bbslib.me.ui.UserCenterRepliesFragment
import com.mi.global.bbslib.me.ui.XfcProfileActivity
import com.mi.global.bbslib.me.view.LevelInfoView
import com.mi.global.bbslib.me.view.MeBannerItem
import com.mi.global.bbslib.me.view.UserInfoView
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.bbslib.postdetail.adapter.provider.DispatchClickListener
import com.mi.global.bbslib.postdetail.adapter.provider.PostDetailItemProvider
import com.mi.global.bbslib.postdetail.ui.PublishActivity
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoWallChildFragment
import com.mi.global.bbslib.postdetail.util.BaseJsInterface
import headlines.adapter.DiscoverPostAdapter
import headlines.adapter.HeadlineListAdapter
import app.adapter.ReplyListAdapter
import app.databinding.ImagePairBinding
import app.databinding.ProfileCardBinding
import app.databinding.ProgressBinding
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import app.ui.binding.ForumTabsBinding
import models.PageConfig
import router.RouteNavigator
import ui.callbacks.SwitchCallback

/**
 * Implements Function0 so an instance can be handed wherever a no-argument callback is expected.
 * kind picks the branch in invoke. first and second have no fixed meaning: each branch decides
 * what they are, usually a host screen or adapter plus the data item. Any kind not listed from 0
 * to 22, such as 23 or -1, falls to the else branch, which reads first as a user id and second as
 * a ReplyListAdapter.
 */
class UiAction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {

    /**
     * Builds kind 20 with the operands placed crosswise: payload goes into first and jsInterface
     * into second. This matches branch 20, which casts second to BaseJsInterface and first to
     * String, so swapping them here would make that cast throw.
     */
    constructor(jsInterface: BaseJsInterface, payload: String) : this(20, payload, jsInterface)

    /**
     * Reorders the arguments into the primary constructor, moving kind from last to first. flags
     * is accepted but not stored, so two calls that differ only in flags build equal actions.
     */
    constructor(first: Any?, second: Any?, flags: Int, kind: Int) : this(kind, first, second)

    /**
     * Returns whatever the chosen branch yields. Kind 0 gives a PageConfig, kind 2 a String, kinds
     * 14 to 16 a view binding, and kind 20 and the else branch whatever their last call returns;
     * every other branch gives Unit.
     */
    override fun invoke(): Any? {
        // The explicit return statements inside some branches leave invoke with the same value the
        // when expression would produce, so both styles give the caller the same result.
        return when (kind) {
            // Kind 0 has no side effects: it only packs the two strings into a new PageConfig. For
            // example, first "home" and second "banner" give PageConfig(currentPage = "home",
            // sourceLocation = "banner"). A null in either operand makes its String cast throw,
            // because the target type is not nullable.
            0 -> {
                val currentPage = first as String
                val sourceLocation = second as String
                return PageConfig(
                    currentPage = currentPage,
                    sourceLocation = sourceLocation
                )
            }

            // Kind 1 opens the image selector route for a PublishActivity. The limit and the
            // current selection come from the ImagePreviewHelper at the moment of the call.
            1 -> {
                val imagePreviewHelper = first as ImagePreviewHelper
                val activity = second as PublishActivity
                // Passes the helper's maxCount as the selection limit, its listeners as the
                // preselected list, and isTakePhoto true. The activity and 9999 go to navigation,
                // so whatever handles the selector's outcome in that activity has to use the same
                // number.
                RouteNavigator.getInstance()
                    .build("/selector/imageSelector")
                    .withInt("paramMaxCount", imagePreviewHelper.maxCount)
                    .withParcelableArrayList(
                        "paramSelectedList",
                        imagePreviewHelper.listeners as ArrayList<android.os.Parcelable>?
                    )
                    .withBoolean("isTakePhoto", true)
                    .navigation(activity, 9999)
                // Discards navigation's return value, so callers of kind 1 always get Unit.
                Unit
            }

            // Kind 2 reads second as the Context and first as the URL, the reverse of the order
            // most other branches use for host and data.
            2 -> {
                val context = second as Context
                val url = first as String
                LinkManager.openInBrowser(context, url)
                // Returns the fixed label "out_community" instead of Unit, so a caller can read it
                // after the browser has been asked to open the link.
                return "out_community"
            }

            // Kind 3 sends the user from the welcome dialog to the edit-profile route, then closes
            // the dialog.
            3 -> {
                val baseActivity = first as CommonBaseActivity
                val welcomeDialog = second as WelcomeDialog
                // Reads the current page before navigating, so the edit-profile page receives the
                // screen the user came from as sourceLocation, with isFirstPage false.
                val curPage = baseActivity.getCurPage()
                HomepageHelpers.build(
                    "/me/editProfile",
                    "isFirstPage",
                    false,
                    "sourceLocation",
                    curPage
                )
                    .navigation()
                // Dismisses only after navigation has been requested. Because this is
                // dismissAllowingStateLoss, the dialog still closes if the host's state has
                // already been saved, where a plain dismiss would throw.
                welcomeDialog.dismissAllowingStateLoss()
                Unit
            }

            // Kind 4 only records an analytics click for the post panel; it starts no navigation.
            // first is the shared PageConfig and second an optional board.
            4 -> {
                val pageConfig = first as PageConfig
                val currentPage = pageConfig.currentPage
                // With a blank currentPage (empty or only whitespace) the whole branch is skipped.
                // Then no event is sent and openPage is left unchanged.
                if (!currentPage.isBlank()) {
                    // Writes to the PageConfig object itself, so every other holder of the same
                    // instance also sees openPage set to "publish" from now on.
                    pageConfig.openPage = "publish"
                    // Starts the parameter map with the page type taken from currentPage.
                    val homepageParams = HomepageHelpers.singleParamMap(
                        "page_type",
                        currentPage
                    )
                    // Each put here passes the dynamic value first and the fixed label second.
                    homepageParams.put(pageConfig.sourceLocation, "source_location")
                    homepageParams.put(pageConfig.openPage, "open_page")
                    homepageParams.put("postthread_panel_xia", "module_name")
                    homepageParams.put("", "button_name")
                    // Adds the tip identifier to the map before the board fields, so the tip is
                    // present whether or not a board was given.
                    AnalyticsTracker.addTipParams(homepageParams, "1222.4.postthread_panel_xia.1.45515")
                    // The board may be null. Then both board_id and board_name go into the map as
                    // null through the safe calls, and the event is still sent.
                    val board = second as ForumListModel.Data.ForumListItem.Board?
                    homepageParams.put(board?.board_id, "subforum_id")
                    // The map returned by the last put is the one serialized, so the board title
                    // is part of the JSON sent with the "click" event.
                    AnalyticsTracker.trackEvent("click", homepageParams.put(board?.board_name, "subforum_title").toJson())
                }
                Unit
            }

            // Kind 5 decides whether the post menu may open on a forum detail screen. second
            // supplies the avatar view the menu pops up from.
            5 -> {
                val forumDetailActivity = first as ForumDetailActivity
                val forumTabsBinding = second as ForumTabsBinding
                // For an Xfc forum, posting needs a loaded board whose join_status is exactly 1. A
                // null board or any other status shows the "can not post" toast. Forums that are
                // not Xfc skip this check.
                if (forumDetailActivity.isXfc && (forumDetailActivity.board == null || forumDetailActivity.board?.join_status != 1)) {
                    ToastUtils.postToast(
                        forumDetailActivity,
                        forumDetailActivity.getString(StringResourceIds.str_can_not_post_xfc)
                    )
                } else {
                    val board = forumDetailActivity.board
                    // If the board has not loaded, nothing happens and no message is shown. For
                    // example, isXfc false with board null gives a silent no-op, while isXfc true
                    // with board null gives the toast.
                    if (board != null) {
                        forumDetailActivity.showMenuPop(forumTabsBinding.avatarImage, board)
                    }
                }
                // Whichever path runs, kind 5 returns Unit.
                Unit
            }

            // Kind 6 shows the confirmation dialog for leaving an Xfc forum. The dialog is built
            // on the first call and stored on the activity.
            6 -> {
                val forumDetailActivity = first as ForumDetailActivity
                val board = second as ForumListModel.Data.ForumListItem.Board
                val sortPopupDialog = forumDetailActivity.dialog
                // When the activity already holds a dialog, it is shown again unchanged, and the
                // board passed this time is not used.
                if (sortPopupDialog != null) {
                    sortPopupDialog.show()
                } else {
                    // A board with no name fills the message with an empty name, so building the
                    // text never fails on null.
                    val board_name = board.board_name ?: ""
                    // The confirm click goes through two wrappers: ForumDetailSupplier with 9, and
                    // DispatchClickListener with 26. What follows the click is decided by those
                    // classes.
                    val wrapOnClick = ForumDetailSupplier(forumDetailActivity, 9)
                    val commonDialogb = CommonDialog(
                        forumDetailActivity,
                        StyleResources.cuShareDialogStyle
                    )
                    val string = forumDetailActivity.getString(
                        StringResourceIds.str_unjoin_xfc_dialog_text,
                        board_name
                    )
                    val dispatchClickListener = DispatchClickListener(wrapOnClick, 26)
                    // The message, the confirm-button text and the click listener are the only
                    // non-default arguments; the remaining ones are passed as null, true and 0.
                    commonDialogb.showDialog(
                        string,
                        null,
                        true,
                        0,
                        StringResourceIds.str_dialog_confirm_btn_text,
                        null,
                        dispatchClickListener
                    )
                    // Stored only after showDialog. Later invocations then take the first branch,
                    // so the text keeps the board name from the first call, even if a different
                    // board is passed later.
                    forumDetailActivity.dialog = commonDialogb
                }
                Unit
            }

            // Kind 7 switches a board's collected state through the fragment's view model.
            7 -> {
                val forumFragment = first as ForumFragment
                val board = second as ForumListModel.Data.ForumListItem.Board
                // Shows the loading dialog before the request is made. Nothing here hides it, so
                // whatever handles the collectBoard result has to close it.
                forumFragment.showLoadingDialog()
                // Sends the opposite of the current state: a collected board (collect true) sends
                // 0, and an uncollected board sends 1. The board itself is passed along too.
                forumFragment.forumViewModel.collectBoard(
                    board.board_id,
                    if (board.collect) 0 else 1,
                    board
                )
                Unit
            }

            // Kind 8 asks the view model to hide the thread with this aid.
            8 -> {
                val headLineMoreActivity = first as HeadLineMoreActivity
                val thread = second as HeadlinesModel.Data.Thread
                // The CSRF token is read from UserCache at invoke time, not when the action was
                // built, so a token refreshed in between is the one sent.
                headLineMoreActivity.commonViewModel.hideThread(thread.aid, UserCache.getCsrfToken())
                Unit
            }

            // Kind 9 passes the stamp's stampId and aid to the view model. Kinds 10 and 19 make
            // the same call through a different host's view model.
            9 -> {
                val headLineMoreActivity = first as HeadLineMoreActivity
                val stampData = second as StampData
                headLineMoreActivity.commonViewModel.setContentStatus(
                    stampData.stampId,
                    stampData.aid
                )
                Unit
            }

            // Kind 10 makes the kind 9 call on the headlines fragment's view model instead.
            10 -> {
                val headlinesFragment = first as HeadlinesFragment
                val stampData = second as StampData
                headlinesFragment.headlinesViewModel.setContentStatus(
                    stampData.stampId,
                    stampData.aid
                )
                Unit
            }

            // Kind 11 opens the web view with the user's older posts. It uses only the user-info
            // value already loaded and does not fetch it.
            11 -> {
                val userCenterPostsFragment = first as UserCenterPostsFragment
                val fragmentActivity = second as FragmentActivity
                // Takes a snapshot of the current value. If nothing has loaded yet, the safe calls
                // below leave loadUrl null, and the page is still opened with only the title.
                val userCenterModel =
                    userCenterPostsFragment.postsViewModel.userInfoData.value as UserCenterModel?
                val userCenterData = userCenterModel?.data
                val oldPostLink = userCenterData?.old_post_link
                // The title comes from the activity passed as second, not from the fragment.
                val pageTitle = fragmentActivity.getString(StringResourceIds.str_previous_posts)
                // Builds the route through the fragment's buildPostcard, whereas kind 12 asks
                // RouteNavigator directly for the same "/post/webView" route.
                userCenterPostsFragment.buildPostcard("/post/webView")
                    .withString("loadUrl", oldPostLink)
                    .withString("loadTitle", pageTitle)
                    .navigation()
                Unit
            }

            // Kind 12 mirrors kind 11 for older replies. It reads old_comment_link from the
            // replies view model's loaded user info, and the link may be null in the same way.
            12 -> {
                val userCenterRepliesFragment = first as UserCenterRepliesFragment
                val fragmentActivity = second as FragmentActivity
                val post =
                    userCenterRepliesFragment.repliesViewModel.userInfoData.value as UserCenterModel?
                val data = post?.data
                val old_comment_link = data?.old_comment_link
                RouteNavigator.getInstance()
                    .build("/post/webView")
                    .withString("loadUrl", old_comment_link)
                    .withString(
                        "loadTitle",
                        fragmentActivity.getString(StringResourceIds.str_previous_replies)
                    )
                    .navigation()
                Unit
            }

            // Kind 13 starts a barcode scan from the Xfc profile screen. The result is handed to
            // the profile activity's handler.
            13 -> {
                val xfcProfileActivity = first as XfcProfileActivity
                val profileActivityHandler = second as ProfileActivityHandler
                // intArrayOf(4096)[0] is just 4096, so formats is 4096 or 256, which is 4352. Both
                // format flags are set in the one mask passed to the builder.
                val formats = intArrayOf(4096)[0] or 0x100
                // The second option of the scanner is manual input of the code.
                val scanOptions = GmsBarcodeScannerOptions.Builder().setBarcodeFormats(formats).allowManualInput().build()
                // SwitchCallback with 5 receives each successfully scanned barcode. The scan runs
                // asynchronously, so invoke returns Unit before any result arrives.
                val switchCallback = SwitchCallback(profileActivityHandler, 5)
                // A failed scan, including a Play services version too old for the scanner module,
                // goes to the failure listener.
                GmsBarcodeScanning.getClient(xfcProfileActivity, scanOptions).startScan()
                    .addOnSuccessListener { barcode -> switchCallback(barcode) }
                    .addOnFailureListener(ScanFailureListener(1, null))
                Unit
            }

            // Kind 14 inflates the level-info layout into the LevelInfoView and binds it by hand.
            // Each child is looked up one at a time, and the first id that is missing ends the
            // chain with an exception.
            14 -> {
                val topicImageAdapter = first as Context
                val levelInfoView = second as LevelInfoView
                // Inflating against the parent with attachToRoot false applies the parent's layout
                // params to the new view without adding it yet. The explicit addView below then
                // attaches it.
                val inflate = LayoutInflater.from(topicImageAdapter).inflate(
                    LayoutResIds.me_fragment_me_estate_layout_new,
                    levelInfoView as ViewGroup,
                    false
                )
                // The view is attached before any lookup. So when a required child is missing, the
                // exception is thrown with the inflated view already inside levelInfoView.
                levelInfoView.addView(inflate)
                // id of the child view being looked up, reported when it is missing
                var missingId = ViewIds.imageMore
                // Each lookup below is required. A null result skips past all the remaining
                // lookups straight to the throw, and the last found view is not kept.
                val levels_image = ViewBindings.findChildViewById<View>(
                    inflate,
                    missingId
                ) as ImageView?
                if (levels_image != null) {
                    // levelGroup must exist and is passed to the binding as its second argument.
                    missingId = ViewIds.levelGroup
                    val levelGroup = ViewBindings.findChildViewById<View>(
                        inflate,
                        missingId
                    ) as Group?
                    if (levelGroup != null) {
                        missingId = ViewIds.levelLinea
                        val lineaLevel = ViewBindings.findChildViewById<View>(
                            inflate,
                            missingId
                        ) as LinearLayout?
                        if (lineaLevel != null) {
                            missingId = ViewIds.levelProgress
                            val progress = ViewBindings.findChildViewById<View>(
                                inflate,
                                missingId
                            ) as HorizontalProgressBar?
                            if (progress != null) {
                                missingId = ViewIds.lineaLevelMax
                                val linea_level_max = ViewBindings.findChildViewById<View>(
                                    inflate,
                                    missingId
                                ) as LinearLayout?
                                if (linea_level_max != null) {
                                    missingId = ViewIds.lineaLevelText
                                    val linea_level_text = ViewBindings.findChildViewById<View>(
                                        inflate,
                                        missingId
                                    ) as LinearLayout?
                                    if (linea_level_text != null) {
                                        missingId = ViewIds.pointBotLayout
                                        val point_bot_layout = ViewBindings.findChildViewById<View>(
                                            inflate,
                                            missingId
                                        ) as ConstraintLayout?
                                        if (point_bot_layout != null) {
                                            missingId = ViewIds.pointLayout
                                            val point_layout = ViewBindings.findChildViewById<View>(
                                                inflate,
                                                missingId
                                            ) as ConstraintLayout?
                                            if (point_layout != null) {
                                                missingId = ViewIds.pointTopBotView
                                                val point_top_bot_view = ViewBindings.findChildViewById<View>(
                                                    inflate,
                                                    missingId
                                                ) as View?
                                                if (point_top_bot_view != null) {
                                                    missingId = ViewIds.textToDetail
                                                    val text_to_detail = ViewBindings.findChildViewById<View>(
                                                        inflate,
                                                        missingId
                                                    ) as CommonTextView?
                                                    if (text_to_detail != null) {
                                                        // tips_guide must be present like every other lookup
                                                        // here, even though it is not a constructor argument
                                                        // of ProgressBinding.
                                                        missingId = ViewIds.tipsGuide
                                                        val tips_guide = ViewBindings.findChildViewById<View>(
                                                            inflate,
                                                            missingId
                                                        ) as Guideline?
                                                        if (tips_guide != null) {
                                                            missingId = ViewIds.toDetailsLayout
                                                            val to_details_layout = ViewBindings.findChildViewById<View>(
                                                                inflate,
                                                                missingId
                                                            ) as LinearLayout?
                                                            if (to_details_layout != null) {
                                                                missingId = ViewIds.topImageBg
                                                                val top_image_bg = ViewBindings.findChildViewById<View>(
                                                                    inflate,
                                                                    missingId
                                                                ) as ImageView?
                                                                if (top_image_bg != null) {
                                                                    missingId = ViewIds.tvLevel
                                                                    val level_text = ViewBindings.findChildViewById<View>(
                                                                        inflate,
                                                                        missingId
                                                                    ) as GradientTextView?
                                                                    if (level_text != null) {
                                                                        missingId = ViewIds.tvLevelMax
                                                                        val level_max = ViewBindings.findChildViewById<View>(
                                                                            inflate,
                                                                            missingId
                                                                        ) as GradientTextView?
                                                                        if (level_max != null) {
                                                                            missingId = ViewIds.tvLevelTips
                                                                            val level_tips =
                                                                                ViewBindings.findChildViewById<View>(
                                                                                    inflate,
                                                                                    missingId
                                                                                )
                                                                                    as
                                                                                    CommonTextView?
                                                                            if (level_tips != null) {
                                                                                // Reached only when all fourteen lookups succeed.
                                                                                // The root is cast to ConstraintLayout, so the
                                                                                // layout's top element must be one. The argument
                                                                                // order must match the ProgressBinding constructor.
                                                                                return ProgressBinding(
                                                                                    inflate as ConstraintLayout,
                                                                                    levelGroup,
                                                                                    progress,
                                                                                    linea_level_max,
                                                                                    point_bot_layout,
                                                                                    point_layout,
                                                                                    point_top_bot_view,
                                                                                    text_to_detail,
                                                                                    to_details_layout,
                                                                                    top_image_bg,
                                                                                    level_text,
                                                                                    level_max,
                                                                                    level_tips
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric id into its resource name for the message. For
                // example, a layout missing the levelProgress view fails with that id's name, and
                // every lookup after it is skipped.
                throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(missingId)}")
            }

            // Kind 15 inflates the banner item layout into the MeBannerItem and wraps it in an
            // ImagePairBinding.
            15 -> {
                val me_banner_item = first as Context
                val meBannerItem = second as MeBannerItem
                val inflate = LayoutInflater.from(me_banner_item).inflate(
                    LayoutResIds.me_banner_item,
                    meBannerItem as ViewGroup,
                    false
                )
                // Attached before the null check, matching the order of the other inflation
                // branches.
                meBannerItem.addView(inflate)
                if (inflate == null) {
                    throw NullPointerException("rootView")
                }
                // The layout's root is the only view bound. The same ImageView fills both
                // constructor slots, so the root must itself be an ImageView or the cast throws.
                return ImagePairBinding(inflate as ImageView, inflate as ImageView)
            }

            // Kind 16 inflates the profile header layout into the UserInfoView and binds
            // twenty-two children the same way kind 14 does. The first missing id stops the chain
            // and is named in the exception.
            16 -> {
                val me_change_bg_top_layout = first as Context
                val userInfoView = second as UserInfoView
                // Uses the same inflate-then-addView order as kind 14: parent layout params are
                // applied, then the view is attached before any lookup.
                val inflate = LayoutInflater.from(me_change_bg_top_layout).inflate(
                    LayoutResIds.me_change_bg_top_layout,
                    userInfoView as ViewGroup,
                    false
                )
                userInfoView.addView(inflate)
                // id of the child view being looked up, reported when it is missing
                var missingId = ViewIds.bottomView
                val bottomView = ViewBindings.findChildViewById<View>(
                    inflate,
                    missingId
                ) as View?
                if (bottomView != null) {
                    missingId = ViewIds.changeTips
                    val changeTips = ViewBindings.findChildViewById<View>(
                        inflate,
                        missingId
                    ) as CommonTextView?
                    if (changeTips != null) {
                        missingId = ViewIds.imageBack
                        val back_image = ViewBindings.findChildViewById<View>(
                            inflate,
                            missingId
                        ) as ImageView?
                        if (back_image != null) {
                            missingId = ViewIds.imageBlackBg
                            val imageBlackBg = ViewBindings.findChildViewById<View>(
                                inflate,
                                missingId
                            ) as View?
                            if (imageBlackBg != null) {
                                missingId = ViewIds.imageLevel
                                val levelImage = ViewBindings.findChildViewById<View>(
                                    inflate,
                                    missingId
                                ) as ImageView?
                                if (levelImage != null) {
                                    missingId = ViewIds.imageMenu
                                    val menu_image_view = ViewBindings.findChildViewById<View>(
                                        inflate,
                                        missingId
                                    ) as ImageView?
                                    if (menu_image_view != null) {
                                        missingId = ViewIds.imageMore
                                        // levels_iamge and levelLayout below are required for the
                                        // chain to continue, like every other lookup here, even
                                        // though they are not constructor arguments of
                                        // ProfileCardBinding.
                                        val levels_iamge = ViewBindings.findChildViewById<View>(
                                            inflate,
                                            missingId
                                        ) as ImageView?
                                        if (levels_iamge != null) {
                                            missingId = ViewIds.imgBackground
                                            val imgBg = ViewBindings.findChildViewById<View>(
                                                inflate,
                                                missingId
                                            ) as ImageView?
                                            if (imgBg != null) {
                                                missingId = ViewIds.lineaLevel
                                                val levelLayout = ViewBindings.findChildViewById<View>(
                                                    inflate,
                                                    missingId
                                                ) as LinearLayout?
                                                if (levelLayout != null) {
                                                    missingId = ViewIds.lineaTipLayout
                                                    val lineaTipLayout = ViewBindings.findChildViewById<View>(
                                                        inflate,
                                                        missingId
                                                    ) as LinearLayout?
                                                    if (lineaTipLayout != null) {
                                                        missingId = ViewIds.lineaUserFollow
                                                        val lineaUserFollow = ViewBindings.findChildViewById<View>(
                                                            inflate,
                                                            missingId
                                                        ) as LinearLayout?
                                                        if (lineaUserFollow != null) {
                                                            missingId = ViewIds.lineaUserFollowing
                                                            val lineaUserFollowing = ViewBindings.findChildViewById<View>(
                                                                inflate,
                                                                missingId
                                                            ) as LinearLayout?
                                                            if (lineaUserFollowing != null) {
                                                                missingId = ViewIds.medalCardView
                                                                val userMedalListCard = ViewBindings.findChildViewById<View>(
                                                                    inflate,
                                                                    missingId
                                                                ) as CardView?
                                                                if (userMedalListCard != null) {
                                                                    missingId = ViewIds.msgLayout
                                                                    val msgLayout = ViewBindings.findChildViewById<View>(
                                                                        inflate,
                                                                        missingId
                                                                    ) as ConstraintLayout?
                                                                    if (msgLayout != null) {
                                                                        missingId = ViewIds.textSignature
                                                                        // This variable named userName holds the view with
                                                                        // id textSignature. The view with id userName is
                                                                        // looked up later as userName_text, and the two go
                                                                        // into different constructor slots.
                                                                        val userName = ViewBindings.findChildViewById<View>(
                                                                            inflate,
                                                                            missingId
                                                                        ) as CommonTextView?
                                                                        if (userName != null) {
                                                                            missingId = ViewIds.textTitle
                                                                            val text_title = ViewBindings.findChildViewById<View>(
                                                                                inflate,
                                                                                missingId
                                                                            ) as CommonTextView?
                                                                            if (text_title != null) {
                                                                                missingId = ViewIds.userFollow
                                                                                val userFollow =
                                                                                    ViewBindings.findChildViewById<View>(
                                                                                        inflate,
                                                                                        missingId
                                                                                    )
                                                                                        as
                                                                                        CommonTextView?
                                                                                if (userFollow != null) {
                                                                                    missingId = ViewIds.userFollowingCounts
                                                                                    val userFollowingCounts =
                                                                                        ViewBindings.findChildViewById<View>(
                                                                                            inflate,
                                                                                            missingId
                                                                                        )
                                                                                            as
                                                                                            CommonTextView?
                                                                                    if (userFollowingCounts !=
                                                                                        null
                                                                                    ) {
                                                                                        missingId = ViewIds.userFollowingTitle
                                                                                        val userFollowingTitle =
                                                                                            ViewBindings.findChildViewById<View>(
                                                                                                inflate,
                                                                                                missingId
                                                                                            )
                                                                                                as
                                                                                                CommonTextView?
                                                                                        if (userFollowingTitle !=
                                                                                            null
                                                                                        ) {
                                                                                            missingId = ViewIds.userFollowsCounts
                                                                                            val userFollowsCounts =
                                                                                                ViewBindings.findChildViewById<View>(
                                                                                                    inflate,
                                                                                                    missingId
                                                                                                )
                                                                                                    as
                                                                                                    CommonTextView?
                                                                                            if (userFollowsCounts !=
                                                                                                null
                                                                                            ) {
                                                                                                missingId = ViewIds.userFollowsTitle
                                                                                                val userFollowsTitle =
                                                                                                    ViewBindings.findChildViewById<View>(
                                                                                                        inflate,
                                                                                                        missingId
                                                                                                    )
                                                                                                        as
                                                                                                        CommonTextView?
                                                                                                if (userFollowsTitle !=
                                                                                                    null
                                                                                                ) {
                                                                                                    missingId = ViewIds.userIcon
                                                                                                    val userIcon =
                                                                                                        ViewBindings.findChildViewById<View>(
                                                                                                            inflate,
                                                                                                            missingId
                                                                                                        )
                                                                                                            as
                                                                                                            AvatarFrameView?
                                                                                                    if (userIcon !=
                                                                                                        null
                                                                                                    ) {
                                                                                                        missingId = ViewIds.userMedalList
                                                                                                        val userMedalList =
                                                                                                            ViewBindings.findChildViewById<View>(
                                                                                                                inflate,
                                                                                                                missingId
                                                                                                            )
                                                                                                                as
                                                                                                                RecyclerView?
                                                                                                        if (userMedalList !=
                                                                                                            null
                                                                                                        ) {
                                                                                                            missingId = ViewIds.userMessage
                                                                                                            val userMessage =
                                                                                                                ViewBindings.findChildViewById<View>(
                                                                                                                    inflate,
                                                                                                                    missingId
                                                                                                                )
                                                                                                                    as ImageView?
                                                                                                            if (userMessage !=
                                                                                                                null
                                                                                                            ) {
                                                                                                                missingId = ViewIds.userName
                                                                                                                // Last lookup. Only when it succeeds is the binding
                                                                                                                // built; otherwise control falls to the throw below.
                                                                                                                val userName_text =
                                                                                                                    ViewBindings.findChildViewById<View>(
                                                                                                                        inflate,
                                                                                                                        missingId
                                                                                                                    )
                                                                                                                        as
                                                                                                                        CommonTextView?
                                                                                                                if (userName_text !=
                                                                                                                    null
                                                                                                                ) {
                                                                                                                    // The root must be a ConstraintLayout. The arguments
                                                                                                                    // must stay in the constructor's order: for example,
                                                                                                                    // the textSignature view goes in the slot after
                                                                                                                    // msgLayout, and the userName view goes last.
                                                                                                                    return ProfileCardBinding(
                                                                                                                        inflate
                                                                                                                            as
                                                                                                                            ConstraintLayout,
                                                                                                                        bottomView,
                                                                                                                        changeTips,
                                                                                                                        back_image,
                                                                                                                        imageBlackBg,
                                                                                                                        levelImage,
                                                                                                                        menu_image_view,
                                                                                                                        imgBg,
                                                                                                                        lineaTipLayout,
                                                                                                                        lineaUserFollow,
                                                                                                                        lineaUserFollowing,
                                                                                                                        userMedalListCard,
                                                                                                                        msgLayout,
                                                                                                                        userName,
                                                                                                                        text_title,
                                                                                                                        userFollow,
                                                                                                                        userFollowingCounts,
                                                                                                                        userFollowsCounts,
                                                                                                                        userIcon,
                                                                                                                        userMedalList,
                                                                                                                        userMessage,
                                                                                                                        userName_text
                                                                                                                    )
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any of the twenty-two lookups returns null. The message names the
                // first missing child, because no lookup runs after the first failure.
                throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(missingId)}")
            }

            // Kind 17 follows or unfollows the record's author. The user id comes from
            // DiscoverListAdapter's own getUserId and is passed to toggleFollow.
            17 -> {
                val discoverListAdapter = first as DiscoverListAdapter
                val record = second as DiscoverListModel.Data.Record
                discoverListAdapter.toggleFollow(DiscoverListAdapter.getUserId(record))
                Unit
            }

            // Kind 18 accepts a null record. In that case the safe call passes a null user id to
            // toggleFollowByUserId instead of throwing.
            18 -> {
                val record = first as DiscoverListModel.Data.Record?
                (second as PostDetailItemProvider).toggleFollowByUserId(record?.user_id)
                Unit
            }

            19 -> {
                val photoWallChildFragment = first as PhotoWallChildFragment
                val stampData = second as StampData
                photoWallChildFragment.getFilterViewModel().setContentStatus(
                    stampData.stampId,
                    stampData.aid
                )
                Unit
            }

            // Kind 20 is built by the secondary constructor. The payload is first and the
            // interface second, and whatever runPublishPost returns becomes invoke's result.
            20 -> {
                BaseJsInterface.runPublishPost(second as BaseJsInterface, first as String)
            }

            // Kind 21 removes a thread from the headline list by aid. A thread with announce_type
            // 6 is never removed here.
            21 -> {
                val thread = first as HeadlinesModel.Data.Thread?
                if (thread == null || thread.announce_type != 6) {
                    if (thread?.aid != null) {
                        val aid = thread.aid
                        (second as HeadlineListAdapter).removeByAid(aid)
                    }
                }
                Unit
            }

            // Kind 22 removes the first list item whose data has the same aid as the record in
            // second. Later matches are left in place.
            22 -> {
                val discoverPostAdapter = first as DiscoverPostAdapter
                val items = discoverPostAdapter.items
                // i counts the items already passed, so at the break it equals the index of the
                // match. It becomes -1 when the list is exhausted without a match.
                var i = 0
                val it = items.iterator()
                while (true) {
                    if (it.hasNext()) {
                        // Every item must be a PostListItemWrapper or this cast throws. An item
                        // with null itemData still counts toward the index but can never match.
                        val next = it.next() as PostListItemWrapper
                        val itemData = next.itemData
                        // For example, items A with aid 5, B with null itemData and C with aid 9,
                        // searched for aid 9, stop with i = 2, and removeAt(2) removes C.
                        if (itemData != null && (second as DiscoverListModel.Data.Record).aid == itemData.aid) {
                            break
                        } else i++
                    } else {
                        i = -1
                        break
                    }
                }
                // No match leaves the list untouched, so repeating the action after a removal is
                // harmless.
                if (i >= 0) {
                    discoverPostAdapter.removeAt(i)
                }
                Unit
            }

            else -> {
                // Any other kind opens the user center. first is the user id string,
                // sourceLocation comes from the adapter's currentPage, and navigation's return
                // value is invoke's result.
                val replyListAdapter = second as ReplyListAdapter
                RouteNavigator.getInstance()
                    .build("/me/userCenter")
                    .withString("userId", first as String)
                    .withString("sourceLocation", replyListAdapter.currentPage)
                    .navigation()
            }
        }
    }
}
