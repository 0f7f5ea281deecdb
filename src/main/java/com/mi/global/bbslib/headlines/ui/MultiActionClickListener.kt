/*
 * Routes one click to one of many screen-specific behaviours: the integer action chosen at
 * construction picks a branch in onClick, and that branch casts the stored target to the one class
 * it expects and works only through that object's own members. No state is kept beyond the two
 * constructor values, so an instance always performs the same behaviour for the same target. The
 * pairing of action and target type is a precondition: a target of another class makes the cast
 * throw ClassCastException at click time. Branches hand work to the target's view model, build a
 * route through RouteNavigator or send analytics, and any action outside 0 to 28 falls to the
 * reply-detail comment branch.
 */
package com.mi.global.bbslib.headlines.ui

import android.content.ClipData
import android.text.SpannableStringBuilder
import android.view.View
import forum.adapter.NickLevelDialogs
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.ReplyDetailModel
import com.mi.global.bbslib.commonbiz.model.nick.NicknameStyle
import com.mi.global.bbslib.commonbiz.model.param.NickPendantParam
import com.mi.global.bbslib.commonbiz.model.param.NicknameParam
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.viewmodel.fetch
import java.io.File
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.LoadingDialog2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.StyleResources
import com.mi.global.bbslib.me.ui.AvatarSquareFrameFragment
import com.mi.global.bbslib.me.ui.BadgeActivity
import com.mi.global.bbslib.me.ui.BootloaderActivity
import com.mi.global.bbslib.me.ui.ChangeBackgroundActivity
import com.mi.global.bbslib.me.ui.ChangeBackgroundCallbacks
import com.mi.global.bbslib.me.ui.EditNickNameActivity
import com.mi.global.bbslib.me.ui.EditNickPendantActivity
import com.mi.global.bbslib.me.ui.EditSignatureActivity
import com.mi.global.bbslib.me.ui.FeedbackActivity
import com.mi.global.bbslib.me.ui.MyFavoritesActivity
import com.mi.global.bbslib.me.ui.MyPostListActivity
import com.mi.global.bbslib.me.ui.MyRepliesListActivity
import com.mi.global.bbslib.me.ui.ProfileFragment
import com.mi.global.bbslib.me.ui.PushNotificationActivity
import com.mi.global.bbslib.me.ui.UserCenterActionHandler
import com.mi.global.bbslib.me.ui.UserCenterCallback
import com.mi.global.bbslib.me.ui.UserCenterMoreAction
import com.mi.global.bbslib.me.ui.UserCenterPostsFragment
import com.mi.global.bbslib.me.ui.UserCenterRepliesFragment
import com.mi.global.bbslib.me.ui.XfcActManagementListActivity
import com.mi.global.bbslib.me.ui.XfcManagementDetailActivity
import com.mi.global.bbslib.me.ui.ManagementBoardAdapter
import com.mi.global.bbslib.me.view.EmojiAdapter
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.tencent.mmkv.MMKV
import imagecompress.ImagePicker
import models.PageConfig
import app.talvozo.TrackEvents
import analytics.EventParams
import router.RouteNavigator
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Click listener shared by several screens; [action] selects which screen's handler runs on [target].
 */
class MultiActionClickListener(private val target: Any, private val action: Int) :
    View.OnClickListener {

    /**
     * Runs only the branch whose number equals action; there is no shared setup before the when or
     * work after it, and the clicked view v is never read.
     */
    override fun onClick(v: View?) {
        when (action) {
            // Back from the headlines screen: the analytics call comes first, then the hosting
            // activity is finished if the fragment is still attached; with a null activity only
            // the tracking happens.
            0 -> {
                (target as HeadlinesFragment).run {
                    AnalyticsTracker.trackThemeOpenError("back_theme")
                    activity?.finish()
                }
            }

            // The feedback route is built inside mustLogin's block, so whether navigation happens
            // depends on what mustLogin does with that block.
            1 -> {
                (target as HelpFragment).run {
                    mustLogin {
                        RouteNavigator.buildPostcard("/me/feedback").navigation()
                    }
                }
            }

            // Skip on the splash screen: the countdown is cancelled before openNextPage is called
            // with false and null.
            2 -> {
                (target as SplashActivity).run {
                    countdownLazy.value.cancel()
                    openNextPage(false, null)
                }
            }

            // Retry for the avatar frame list: page is reset to 1 before refreshPendants(false),
            // so the reload starts from the first page rather than the last one reached.
            3 -> {
                (target as AvatarSquareFrameFragment).viewModel.run {
                    page = 1
                    refreshPendants(false)
                }
            }

            // Only shows the not-ready hint; no request or navigation follows.
            4 -> {
                (target as BadgeActivity).run {
                    showFuncNotReadyHint()
                }
            }

            // The page config is built once and reused by whichever of the two tracking calls
            // runs.
            5 -> {
                (target as BootloaderActivity).run {
                    val pageConfig = PageConfig(getCurrentPage(), getSourceLocationPage())
                    // When unlock is already granted, only a toast and an "unlock" event follow;
                    // otherwise a fetch starts, a loading dialog appears and an "apply" event is
                    // tracked.
                    if (unlockGranted) {
                        toast(getString(StringResourceIds.str_bl_granted_tips))

                        TrackEvents.trackUnlock(pageConfig, "unlock")
                    } else {
                        // shouldLoad is passed straight to the fetch, and the loading dialog is
                        // shown right after the call returns.
                        viewModel.fetch(shouldLoad)
                        showLoadingDialog()

                        TrackEvents.trackUnlock(pageConfig, "apply")
                    }
                }
            }

            // The loading dialog is shown before the callback runs; ChangeBackgroundCallbacks is
            // built with this activity and 0, then invoked at once with null.
            6 -> {
                (target as ChangeBackgroundActivity).run {
                    showLoadingDialog()
                    ChangeBackgroundCallbacks(this, 0)(null)
                }
            }

            // Nickname save: the text length must lie in 6..20 inclusive, so 5 characters shows
            // the length error while 6 and 20 are accepted.
            7 -> {
                (target as EditNickNameActivity).run {
                    val text = binding.editText.text.toString()

                    val length = text.length
                    if (length in 6..20) {
                        val nicknameParam = NicknameParam(text)
                        // The cached nickname style is read from MMKV under key_user_nick_style; a
                        // missing entry gives null and therefore no coloured item.
                        val nicknameStyle =
                            MMKV.defaultMMKV().decodeParcelable("key_user_nick_style", NicknameStyle::class.java)
                        // The first cell whose base colour is non-blank and not "#000000" counts
                        // as a coloured style.
                        val item =
                            nicknameStyle?.cells?.find { !it.baseColor.isNullOrBlank() && it.baseColor != "#000000" }

                        // The confirm dialog appears only when a coloured cell exists and the new
                        // text differs from the view model's current style text, with null treated
                        // as empty; an unchanged name or no colour updates straight away.
                        if (item != null &&
                            (viewModel.nicknameStyle.value?.text ?: "") != text
                        ) {
                            CommonDialog(this, StyleResources.cuShareDialogStyle).showDialog(
                                getString(StringResourceIds.str_notify_color_set), "", true,
                                StringResourceIds.str_dialog_cancel,
                                StringResourceIds.str_dialog_ok, null
                            ) {
                                // The update is the dialog's trailing lambda, so it runs only when
                                // the dialog invokes it.
                                viewModel.updateNickname(UserCache.getCsrfToken(), nicknameParam)
                            }
                        } else {
                            // Same call with the same token and parameter, made without asking
                            // first.
                            viewModel.updateNickname(UserCache.getCsrfToken(), nicknameParam)
                        }
                    } else {
                        showErrorMessage(getString(StringResourceIds.str_nick_name_len_tips))
                    }

                }
            }

            // Pendant save is gated on the user level stored in MMKV; a missing value reads as 0
            // and so always leads to the level dialog.
            8 -> {
                (target as EditNickPendantActivity).run {
                    val level = MMKV.defaultMMKV().decodeInt("key_user_level", 0)
                    if (level < 4) {
                        val builder = SpannableStringBuilder()
                        // An empty builder is passed with the value 4 twice.
                        NickLevelDialogs.show(this, 4, 4, builder)
                    } else {
                        val pageConfig = PageConfig(getCurrentPage(), getSourceLocationPage())
                        // The click event is sent only when TrackEvents accepts the page config;
                        // the save below runs either way.
                        if (TrackEvents.hasPageConfig(pageConfig)) {
                            // put takes the value first and the key second, so button_name is sent
                            // as an empty string.
                            val params = EventParams(25).apply {
                                put(pageConfig.currentPage, "page_type")
                                put(pageConfig.sourceLocation, "source_location")
                                put(pageConfig.openPage, "open_page")

                                put("save_button", "module_name")
                                put("", "button_name")
                            }
                            AnalyticsTracker.addTip(params, "1222.89.2.1.49287")
                            AnalyticsTracker.trackEvent("click", params.build())
                        }

                        viewModel.run {
                            // With no pendant selected, -1 is sent as the pendant id.
                            val pendantId = adapter.selectedPendantId ?: -1
                            saveSelect(NickPendantParam(pendantId))
                        }
                    }
                }
            }

            // Signatures longer than 100 characters are rejected; exactly 100 characters is still
            // sent.
            9 -> {
                (target as EditSignatureActivity).run {
                    val text = binding.inputField.text.toString()
                    if (text.length > 100) {
                        showErrorMessage(getString(StringResourceIds.str_signature_more_100))
                    } else {
                        // The request body is a JSON object with a single signature field, sent
                        // with the JSON media type together with the CSRF token.
                        val json = JSONObject()
                        json.put("signature", text)

                        val body = json.toString().toRequestBody(MediaTypes.jsonMediaType)
                        viewModel.editSignature(UserCache.getCsrfToken(), body)
                    }
                }
            }

            10 -> {
                (target as FeedbackActivity).run {
                    // The loading dialog is shown first, before either the compress path or the
                    // plain submit.
                    showLoadingDialog()
                    // Images are compressed only when the adapter holds more than one item; with
                    // one item or none, feedback is submitted with null and no upload happens.
                    if (imageAdapter.itemCount > 1) {
                        val list = imageAdapter.getImageItems()

                        // An empty image list skips both compression and submit.
                        if (!list.isEmpty()) {
                            val pathList = ArrayList<String>()
                            list.forEach { pathList.add(it.path) }
                            // The compressor gets every image path plus the app's compress
                            // directory as its target.
                            val builder = ImagePicker.newBuilder(this)
                            builder.paths.addAll(pathList)
                            builder.setTargetDir(CommonUtils.getImageCompressDir(this))
                            // Runs after compression; a null or empty result does nothing,
                            // otherwise each path has its EXIF data cleared, becomes an ImageModel
                            // with size 0 and false, and the whole list goes to the upload view
                            // model in one call.
                            builder.listener = { requestResult ->
                                val activity = this
                                val paths = requestResult.data as ArrayList<String>?
                                if (paths != null && !paths.isEmpty()) {
                                    val list = ArrayList<ImageModel>()
                                    // The same list read a second time, already known to be non-null and
                                    // non-empty; every path is uploaded.
                                    val successPaths = requestResult.data as ArrayList<String>
                                    for (path in successPaths) {
                                        CommonUtils.clearExifInfo(path)
                                        val name = File(path).name
                                        list.add(ImageModel(path, name, 0L, false))
                                    }
                                    activity.uploadViewModel.uploadImages(list)
                                }
                            }
                            // ignoreSize is set to 1024 before build and launch, so it applies to
                            // this compression run.
                            builder.ignoreSize = 1024L
                            builder.build().launch()
                        }
                    } else {
                        submitFeedback(null)
                    }
                }
            }

            11 -> {
                (target as MyFavoritesActivity).run {
                    getOldFavorites()
                }
            }

            // The old-posts link and the previous-posts title go as extras to the web view route;
            // if user data has not loaded yet, loadUrl is null.
            12 -> {
                (target as MyPostListActivity).run {
                    val value = viewModel.userCenterData.value
                    val oldPostLink = value?.data?.old_post_link

                    val title = getString(StringResourceIds.str_previous_posts)
                    RouteNavigator.buildPostcard("/post/webView")
                        .withString("loadUrl", oldPostLink)
                        .withString("loadTitle", title)
                        .navigation()
                }
            }

            // Same as action 12 but with the old comment link and the previous-replies title.
            13 -> {
                (target as MyRepliesListActivity).run {
                    val value = viewModel.userCenterData.value
                    val oldCommentLink = value?.data?.old_comment_link

                    val title = getString(StringResourceIds.str_previous_replies)
                    RouteNavigator.buildPostcard("/post/webView")
                        .withString("loadUrl", oldCommentLink)
                        .withString("loadTitle", title)
                        .navigation()
                }
            }

            // The user id is copied as plain text with a null label, then a success toast is
            // shown.
            14 -> {
                (target as ProfileFragment).run {
                    val mClipData = ClipData.newPlainText(null, userId)
                    clipboardManager.value.setPrimaryClip(mClipData)
                    toast(StringResourceIds.str_copy_successful)
                }
            }

            15 -> {
                (target as PushNotificationActivity).run {
                    finish()
                }
            }

            // Actions 16 to 19 only invoke their target; 18 and 19 share one branch and expect the
            // same type.
            16 -> {
                (target as UserCenterActionHandler).invoke()
            }

            17 -> {
                (target as UserCenterMoreAction).invoke()
            }

            18, 19 -> {
                (target as UserCenterCallback).invoke()
            }

            // Same web view route as action 12, but the link comes from postsViewModel and the
            // postcard is built through the fragment's own buildPostcard.
            20 -> {
                (target as UserCenterPostsFragment).run {
                    val value = postsViewModel.userCenterData.value
                    val oldPostLink = value?.data?.old_post_link

                    val title = getString(StringResourceIds.str_previous_posts)
                    buildPostcard("/post/webView")
                        .withString("loadUrl", oldPostLink)
                        .withString("loadTitle", title)
                        .navigation()
                }
            }

            // Reads repliesViewModel instead of an activity view model; otherwise matches action
            // 13.
            21 -> {
                (target as UserCenterRepliesFragment).run {
                    val value = repliesViewModel.userCenterData.value
                    val oldCommentLink = value?.data?.old_comment_link

                    val title = getString(StringResourceIds.str_previous_replies)
                    RouteNavigator.buildPostcard("/post/webView")
                        .withString("loadUrl", oldCommentLink)
                        .withString("loadTitle", title)
                        .navigation()
                }
            }

            // Opens the edit screen for a result with request code 1000, so the activity's result
            // handling receives that code.
            22 -> {
                (target as XfcActManagementListActivity).run {
                    val file =
                        buildPostcard("/xfc/xfcActEdit")
                    file.navigation(this, 1000)
                }
            }

            23 -> {
                (target as ManagementBoardAdapter).run {
                    val path = currentPage
                    // The adapter's currentPage goes as both the currentPage and the
                    // sourceLocation extra.
                    HomepageHelpers.buildBooleanPostcard(
                        path,
                        "currentPage", "/xfc/xfcActManagementList",
                        "isFirstPage", false
                    ).withString("sourceLocation", path)
                        .navigation()
                }
            }

            // A positive xfcId opens forum detail with isXFC set to true; zero or a negative id
            // only shows the region toast.
            24 -> {
                (target as XfcManagementDetailActivity).run {
                    if (xfcId > 0) {
                        val file =
                            buildPostcard("/forum/forumDetail")
                        file.withBoolean("isXFC", true)
                            .withInt("xfcId", xfcId)
                            .navigation()
                    } else {
                        ToastUtils.postToast(this, getString(StringResourceIds.str_visit_correct_region))
                    }
                }
            }

            // Only dismisses the target dialog.
            25 -> {
                (target as LoadingDialog2).dismiss()
            }

            // Shows a fixed toast using the context of the adapter's page view.
            26 -> {
                (target as EmojiAdapter).run {
                    ToastUtils.showToast(pageView.context, "click")
                }
            }

            27 -> {
                (target as DiscoverListAdapter).run {
                    // Delegates to toGooglePlay on the adapter's activity.
                    activity.toGooglePlay()
                }
            }

            // The stored user id, empty if missing, is compared with the comment author; another
            // user's centre opens with a userId extra, while the viewer's own centre opens with no
            // extra.
            28 -> {
                (target as CommentListModel.Data.CommentItem).run {
                    val userId = MMKV.defaultMMKV().decodeString("key_user_id", "")
                    if (userId != comment_user_id) {
                        RouteNavigator.buildPostcard("/me/userCenter")
                            .withString("userId", comment_user_id)
                            .navigation()
                    } else {
                        RouteNavigator.buildPostcard("/me/userCenter")
                            .navigation()
                    }
                }
            }

            else -> {
                (target as ReplyDetailModel.Data.CommentItem).run {
                    // Any other action lands here, with the same own-or-other check as action 28
                    // but on a reply-detail comment item.
                    val userId = MMKV.defaultMMKV().decodeString("key_user_id", "")
                    if (userId != comment_user_id) {
                        RouteNavigator.buildPostcard("/me/userCenter")
                            .withString("userId", comment_user_id)
                            .navigation()
                    } else {
                        RouteNavigator.buildPostcard("/me/userCenter")
                            .navigation()
                    }
                }
            }
        }
    }
}
