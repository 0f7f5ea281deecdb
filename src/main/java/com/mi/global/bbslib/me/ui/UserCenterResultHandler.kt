/*
 * Routes each asynchronous result for the user center screen to a UI update, chosen by the
 * callbackType fixed at construction. The payload t is cast to the type each branch expects: a
 * UserCenterModel for the profile load, its Data for follow responses, a BasicModel for block and
 * unblock, a Pair of BasicModel and Boolean for ban actions, an Int growth count, or a Boolean
 * dialog choice. Every branch reads and writes state on the owning UserCenterActivity, such as its
 * binding, dialogs and toasts, and it changes views, so it is meant to run on the main thread. The
 * follow branch builds a second handler of type 6 to receive the growth count of a finished task.
 */
package com.mi.global.bbslib.me.ui

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import feed.FeedSignal
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import app.event.TextFlagEvent
import models.PageConfig
import app.talvozo.PageRegistry
import app.talvozo.TrackEvents

/**
 * 用户中心页面的结果回调，按 callbackType 分发处理。
 */
class UserCenterResultHandler(
    private val activity: UserCenterActivity,
    private val callbackType: Int
) : (Any?) -> Unit {
    /**
     * The suppression covers the single-argument Html.fromHtml call used below API 24.
     */
    @Suppress("DEPRECATION")
    override fun invoke(t: Any?) {
        // The caller must pair each callbackType with its matching payload type. A mismatch throws
        // ClassCastException, and none of the casts sit inside a try block.
        when (callbackType) {
            0 -> {
                // This cast runs before the try, so a wrong payload type is not caught by the
                // handler below.
                val model = t as UserCenterModel
                try {
                    activity.getBinding().loadingView.visibility = View.GONE
                    // The layout is chosen by background style, not by identity. A null
                    // changeStyle or a value of 1 gives the header layout. Any other value, for
                    // example 2, hides the header and shows the userInfo card, which is filled in
                    // first.
                    val isMySelf = model.data.background_image_info?.changeStyle == null || model.data.background_image_info?.changeStyle == 1
                    if (!isMySelf) {
                        activity.getBinding().userInfo.setUserInfo(model.data, true)
                    }
                    // The header state and the three visibilities below all come from the same
                    // flag, so exactly one of the header or the userInfo card is visible.
                    activity.headerState.isMyself = isMySelf
                    activity.getBinding().includedHeader.backImage.visibility = if (isMySelf) View.VISIBLE else View.GONE
                    activity.getBinding().includedHeader.rootLayout.visibility = if (isMySelf) View.VISIBLE else View.GONE
                    activity.getBinding().userInfo.visibility = if (isMySelf) View.GONE else View.VISIBLE
                    activity.userAccount = model.data.user_account

                    val userId = model.data.user_id
                    val userName = model.data.user_name
                    val headUrl = model.data.head_url

                    val followerCntView = activity.getBinding().includedHeader.bioText
                    val followingCntView = activity.getBinding().includedHeader.nameText
                    val statusView = activity.getBinding().includedHeader.verifiedIcon
                    val avatarView = activity.getBinding().includedHeader.avatarFrame

                    // userData is stored before the refresh check, so even a count-only refresh
                    // keeps the activity's copy current.
                    activity.userData = model.data

                    // On a refresh, only the follower and following counts are rewritten, and the
                    // flag is reset so the next load binds fully. The early return skips
                    // bindUserInfo, the profile fragment update, the avatar and the exposure
                    // tracking.
                    if (activity.refreshFlag) {
                        followerCntView.text =
                            model.data.follower_cnt.toString()
                        followingCntView.text =
                            model.data.following_cnt.toString()
                        activity.refreshFlag = false
                        return
                    }

                    // This full bind runs only on a non-refresh load.
                    activity.bindUserInfo(model)

                    // This flag comes from the activity and is separate from isMySelf above, which
                    // depends only on background style.
                    val isMineSelf = activity.isSelf
                    val profileFragment = activity.profileFragment

                    if (isMineSelf) {
                        profileFragment.updateUserInfo(
                            model.data.user_account,
                            model.data.signature
                        )
                    } else {
                        // A null block_status counts as 0. Only the value 1 puts the profile into
                        // blocked mode, for example setProfileMode(true, true).
                        activity.setProfileMode(
                            1 == (model.data.block_status ?: 0).toInt(),
                            true
                        )

                        // The account is masked for other users; only the signature is shown
                        // unchanged.
                        profileFragment.updateUserInfo(
                            "*********",
                            model.data.signature
                        )

                        // A single action with type 0 is shared by the status icon click and the
                        // chat click, so both trigger the same handling for this user.
                        val action = UserCenterActionHandler(
                            activity,
                            userId,
                            userName,
                            headUrl,
                            0
                        )
                        statusView.setOnClickListener(
                            { action.invoke() }
                        )
                        activity.getBinding().userInfo.onChatClickListener = (
                            { action.invoke() }
                        )
                    }
                    avatarView.setAvatar(
                        model.data.head_url,
                        model.data.avatar_pendant_url
                    )

                    // Exposure is reported only after a full bind, never on the refresh path.
                    PageRegistry.exposeUserProfile(
                        PageConfig(
                            activity.getCurrentPage(),
                            activity.getSourceLocationPage()
                        ),
                        model
                    )
                } catch (e: Exception) {
                    // Errors inside the try are logged and not rethrown, so a failure partway
                    // through leaves the views only partly updated.
                    LogUtil.e("UserCenter", "err:" + e.message)
                }
            }
            1 -> {
                val model = t as UserCenterModel.Data
                try {
                    // Code 0 is success, 600009 shows the block tip, and any other code shows the
                    // generic follow failure toast.
                    when (val code = model.code) {
                        0 -> {
                            // The subtitle and the follow button both follow follow_status, so
                            // both show the same state.
                            activity.getBinding().includedHeader.subtitleText.text =
                                if (model.follow_status) activity.resources.getString(
                                        StringResourceIds.str_following
                                    ) else activity.resources.getString(
                                        StringResourceIds.str_profile_follow
                                    )
                            activity.getBinding().userInfo.setFollowBtnStatus(model.follow_status)
                            // The task report happens only when the new state is followed.
                            // Unfollowing reports nothing, and the type 6 handler later toasts any
                            // growth count above zero.
                            if (model.follow_status) {
                                activity.taskFinish(
                                    11,
                                    UserCenterResultHandler(
                                        activity,
                                        6
                                    )
                                )
                            }
                            // The event is posted on every successful response, whether the result
                            // is follow or unfollow, so listeners receive the new follow_status.
                            EventBus.getDefault().post(
                                TextFlagEvent(
                                    activity.userId,
                                    model.follow_status
                                )
                            )
                        }
                        600009 -> {
                            activity.toast(
                                activity.getString(
                                    StringResourceIds.str_flow_block_tip
                                )
                            )
                        }
                        else -> {
                            activity
                                .toast(activity.getString(StringResourceIds.str_flow_failed))
                        }
                    }
                } catch (e: Exception) {
                    LogUtil.e(
                        "UserCenterActivity",
                        e.message
                    )
                }
            }
            2 -> {
                val model = t as BasicModel
                if (0 == model.code) {
                    // On block success, the user id is sent to FeedSignal (an empty string when
                    // userId is null) and the blocked users screen opens before the toast appears.
                    FeedSignal.instance.postError(activity.userId ?: "")
                    (activity.buildPostcard("/me/blockUsers")).navigation()
                    activity.toast(
                        activity.getString(StringResourceIds.str_block_success)
                    )
                } else {
                    activity.toast(
                        activity.getString(StringResourceIds.str_block_failed)
                    )
                }
            }
            3 -> {
                val model = t as BasicModel
                if (0 == model.code) {
                    // Success sends the user id to FeedSignal before the toast; failure only shows
                    // a toast.
                    FeedSignal.instance.postUserBlocked(activity.userId ?: "")
                    activity.toast(activity.getString(StringResourceIds.str_un_block_success))
                } else {
                    activity.toast(activity.getString(StringResourceIds.str_un_block_failed))
                }
            }
            4 -> {
                // The Pair holds the server response first and, second, whether a ban (true) or an
                // unban (false) was asked for.
                val pair = t as Pair<*, *>
                val code = (pair.first as BasicModel).code
                val isBan = pair.second as Boolean
                // The failure path shows a toast without calling hideLoadingDialog.
                if (code != 0) {
                    activity.toast(
                        activity.getString(StringResourceIds.str_ban_or_unban_fail)
                    )
                } else if (isBan) {
                    activity.hideLoadingDialog()
                    // Only a successful ban is tracked, under the label ban_to_post. A successful
                    // unban just hides the dialog and shows a toast.
                    TrackEvents.trackModifyAction(
                        PageConfig(
                            activity.getCurrentPage(),
                            activity.sourceLocation
                        ),
                        "ban_to_post",
                        null,
                        activity.userId
                    )
                    activity.toast(
                        activity.getString(StringResourceIds.str_user_has_been_banned)
                    )
                } else {
                    activity.hideLoadingDialog()
                    activity.toast(
                        activity.getString(StringResourceIds.str_user_has_been_unbanned)
                    )
                }
            }
            // Same flow as branch 4, except that a successful ban is tracked as
            // block_private_message.
            5 -> {
                val pair = t as Pair<*, *>
                val code = (pair.first as BasicModel).code
                val isBan = pair.second as Boolean
                if (code != 0) {
                    activity.toast(
                        activity.getString(StringResourceIds.str_ban_or_unban_fail)
                    )
                } else if (isBan) {
                    activity.hideLoadingDialog()
                    TrackEvents.trackModifyAction(
                        PageConfig(
                            activity.getCurrentPage(),
                            activity.sourceLocation
                        ),
                        "block_private_message",
                        null,
                        activity.userId
                    )
                    activity.toast(
                        activity.getString(StringResourceIds.str_user_has_been_banned)
                    )
                } else {
                    activity.hideLoadingDialog()
                    activity.toast(
                        activity.getString(StringResourceIds.str_user_has_been_unbanned)
                    )
                }
            }
            6 -> {
                val growthCount = t as Int
                // A growth count of 0 or below shows no toast. For example, 5 gives a toast that
                // joins text1, the number and text2 through concatWithInt.
                if (growthCount > 0) {
                    activity.toast(
                        HomepageHelpers.concatWithInt(
                            growthCount,
                            activity.resources.getString(
                                StringResourceIds.str_growth_finish_text1
                            ),
                            activity.resources.getString(
                                StringResourceIds.str_growth_finish_text2
                            )
                        )
                    )
                }
            }
            else -> {
                // For any callbackType not listed above, the payload is the user's choice. True
                // unblocks at once through the profile view model; false shows the block
                // explanation dialog.
                val isAgree = t as Boolean
                if (isAgree) {
                    activity.getProfileViewModel()
                        .unblockUser(activity.userId ?: "")
                } else {
                    // Spanish locales use a different confirm label resource.
                    val buttonText = if (LocaleHelper.isSpanishLanguage()) {
                        StringResourceIds.str_dialog_ok_show2
                    } else {
                        StringResourceIds.str_dialog_ok
                    }
                    // The dialog content is left-aligned so the bullet list lines up.
                    activity.loadingDialog.value.contentView().gravity = Gravity.START
                    val contentStart = activity.getString(StringResourceIds.str_block_content_start)
                    val contentEnd = activity.getString(StringResourceIds.str_block_content_end)
                    val itemOne = activity.getString(StringResourceIds.str_block_content_list_item_one)
                    val itemTwo = activity.getString(StringResourceIds.str_block_content_list_item_two)
                    val itemThree = activity.getString(StringResourceIds.str_block_content_list_item_three)
                    // The resolved color ints are placed into the font color attributes of the
                    // HTML below.
                    val titleColor = ContextCompat.getColor(activity, CommonUiColors.cuTitleTextColor)
                    val mainColor = ContextCompat.getColor(activity, CommonUiColors.cuMainTextColor)
                    // 拼接带颜色的屏蔽说明 HTML：标题、三条列表项、结尾
                    val html = "<span><font color='$titleColor'>$contentStart</font></span><br>&bull;\t<font color='$mainColor'>$itemOne</font><br/>&bull;\t<font color='$mainColor'>$itemTwo</font><br/>&bull;\t<font color='$mainColor'>$itemThree</font><br/><span><font color='$mainColor'>$contentEnd</font></span>"
                    // FROM_HTML_MODE_LEGACY on API 24 and later matches the single-argument
                    // parsing used on older versions.
                    val content: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        Html.fromHtml(html)
                    }
                    // The dialog shows a title with the cancel and confirm labels, and its clicks
                    // go to a BlockDialogClickListener of type 1.
                    activity.loadingDialog.value
                        .showAlert(
                            content,
                            activity.getString(
                                StringResourceIds.str_block_user_title
                            ),
                            true,
                            StringResourceIds.str_dialog_cancel,
                            buttonText,
                            null,
                            BlockDialogClickListener(activity, 1)
                        )
                }
            }
        }
    }
}
