/*
 * Runs one of several user-center actions chosen by a fixed integer type. The actions are: binding
 * the inflated profile layout, building the posts fragment or the share dialog, clicking a
 * title-bar button, and opening routes for background change, chat, report and follower lists.
 * Each invoke reruns its branch against the activity's current state. The result depends on the
 * type: a view binding, a fragment, a dialog, the value navigation() returns, or Unit. Callers
 * must cast it to what their type produces.
 */
package com.mi.global.bbslib.me.ui

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import android.os.Bundle
import com.google.android.material.appbar.AppBarLayout
import com.mi.global.bbslib.commonui.RadiusBorderImageView
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.AvatarFrameView
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonShareDialog
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.PagerSlidingTabStrip
import com.mi.global.bbslib.commonui.StyleResources
import com.mi.global.bbslib.me.view.UserInfoView
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import databinding.UserCenterBinding
import databinding.UserCenterTopInfoBinding
import android.view.View

/**
 * Values 0 through 8 each have a branch. Any other value, negative ones included, falls to the
 * else branch, which opens the follower list with fromType 0.
 */
class UserCenterCallback(private val activity: UserCenterActivity, private val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when(type){
            0 -> {
                // 绑定页面视图
                val view = activity.layoutInflater.inflate(LayoutResIds.me_activity_user_center, null, false)
                // id always holds the ID of the lookup in progress, so when a root-level lookup
                // fails the exception after the block can name the missing view.
                var id = ViewIds.loadingView
                // The labelled run blocks serve as jump targets: a missing view does return@root
                // and lands on the throw below. Success returns the binding straight out of
                // invoke, since run is inline, so the throws are reached only on failure.
                run root@{
                    // findChildViewById gives null when no child has the ID, and the elvis turns
                    // that into a jump. A view that exists with another class fails the cast with
                    // ClassCastException instead.
                    val loadingView = ViewBindings.findChildViewById<View>(view, id) as CommonLoadingView? ?: return@root
                    id = ViewIds.rl_block
                    val rlBlock = ViewBindings.findChildViewById<View>(view, id) as NestedScrollView? ?: return@root
                    id = ViewIds.titleBar
                    val titleBar = ViewBindings.findChildViewById<View>(view, id) as CommonTitleBar? ?: return@root
                    id = ViewIds.toolbar
                    val toolbar = ViewBindings.findChildViewById<View>(view, id) as Toolbar? ?: return@root
                    id = ViewIds.userCenterProfileTopInfo
                    // The top info section stays an untyped View until the binding casts it to
                    // ConstraintLayout; its children are looked up inside it, not in the whole
                    // layout.
                    val topInfoView = ViewBindings.findChildViewById<View>(view, id) ?: return@root
                    // topInfoId plays the role of id for the nested section, so a failure there is
                    // reported against the top info view.
                    var topInfoId = ViewIds.badgeLayout
                    run topInfoViews@{
                        val badgeLayout = ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as LinearLayout? ?: return@topInfoViews
                        topInfoId = ViewIds.cl_username
                        // cl_username, userFollowingTitle and userFollowsTitle are only checked
                        // for presence; they are not handed to UserCenterTopInfoBinding, but a
                        // missing one still aborts binding.
                        ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as ConstraintLayout? ?: return@topInfoViews
                        topInfoId = ViewIds.divider
                        val divider = ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as ImageView? ?: return@topInfoViews
                        topInfoId = ViewIds.ivUserGrade
                        val ivUserGrade = ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as AppCompatImageView? ?: return@topInfoViews
                        topInfoId = ViewIds.ivUserGrade2
                        val ivUserGrade2 = ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as AppCompatImageView? ?: return@topInfoViews
                        topInfoId = ViewIds.layoutUserFollow
                        val layoutUserFollow = ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as LinearLayout? ?: return@topInfoViews
                        topInfoId = ViewIds.layoutUserFollowing
                        val layoutUserFollowing = ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as LinearLayout? ?: return@topInfoViews
                        topInfoId = ViewIds.userEdit
                        val userEdit = ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as CommonTextView? ?: return@topInfoViews
                        topInfoId = ViewIds.userFollow
                        val userFollow = ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as CommonTextView? ?: return@topInfoViews
                        topInfoId = ViewIds.userFollowingCounts
                        val userFollowingCounts = ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as CommonTextView? ?: return@topInfoViews
                        topInfoId = ViewIds.userFollowingTitle
                        ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as CommonTextView? ?: return@topInfoViews
                        topInfoId = ViewIds.userFollowsCounts
                        val userFollowsCounts = ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as CommonTextView? ?: return@topInfoViews
                        topInfoId = ViewIds.userFollowsTitle
                        ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as CommonTextView? ?: return@topInfoViews
                        topInfoId = ViewIds.userIcon
                        val userIcon = ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as AvatarFrameView? ?: return@topInfoViews
                        topInfoId = ViewIds.userMedal
                        val userMedal = ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as RecyclerView? ?: return@topInfoViews
                        topInfoId = ViewIds.userMedalArrow
                        val userMedalArrow = ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as ImageView? ?: return@topInfoViews
                        topInfoId = ViewIds.userMessage
                        val userMessage = ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as ImageView? ?: return@topInfoViews
                        topInfoId = ViewIds.userName
                        val userName = ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as CommonTextView? ?: return@topInfoViews
                        topInfoId = ViewIds.userName2
                        val userName2 = ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as CommonTextView? ?: return@topInfoViews
                        topInfoId = ViewIds.userNameGp1
                        val userNameGp1 = ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as Group? ?: return@topInfoViews
                        topInfoId = ViewIds.userNameGp2
                        val userNameGp2 = ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as Group? ?: return@topInfoViews
                        topInfoId = ViewIds.userSignature
                        val userSignature = ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as CommonTextView? ?: return@topInfoViews
                        topInfoId = ViewIds.userType
                        val userType = ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as CommonTextView? ?: return@topInfoViews
                        topInfoId = ViewIds.userType2
                        val userType2 = ViewBindings.findChildViewById<View>(topInfoView, topInfoId) as CommonTextView? ?: return@topInfoViews
                        // Arguments must follow the constructor order exactly: swapping two views
                        // of one class, such as userName and userName2, still compiles but wires
                        // the wrong widgets.
                        val topInfo = UserCenterTopInfoBinding(topInfoView as ConstraintLayout,
                            badgeLayout, divider, ivUserGrade, ivUserGrade2, layoutUserFollow,
                            layoutUserFollowing, userEdit, userFollow, userFollowingCounts, userFollowsCounts,
                            userIcon, userMedal, userMedalArrow, userMessage, userName,
                            userName2, userNameGp1, userNameGp2, userSignature, userType,
                            userType2)
                        // These lookups search the whole layout again and leave with return@root,
                        // so their failures are reported through id and the outer throw, not
                        // topInfoId.
                        id = ViewIds.userHead
                        val userHead = ViewBindings.findChildViewById<View>(view, id) as RadiusBorderImageView? ?: return@root
                        id = ViewIds.userInfoView
                        val userInfoView = ViewBindings.findChildViewById<View>(view, id) as UserInfoView? ?: return@root
                        id = ViewIds.userTab
                        val userTab = ViewBindings.findChildViewById<View>(view, id) as PagerSlidingTabStrip? ?: return@root
                        id = ViewIds.userViewPager
                        val userViewPager = ViewBindings.findChildViewById<View>(view, id) as ViewPager? ?: return@root
                        // The inflated root must be a CoordinatorLayout for this cast, and only
                        // topInfo.root reaches UserCenterBinding.
                        return UserCenterBinding(view as CoordinatorLayout,
                            loadingView, rlBlock, titleBar, toolbar, topInfo.root,
                            userHead, userInfoView, userTab, userViewPager)
                    }
                    // Reached only after return@topInfoViews; getResourceName turns the failing ID
                    // into its resource name for the message.
                    throw NullPointerException("Missing required view with ID: " + topInfoView.resources.getResourceName(topInfoId))
                }
                // Reached when any root-level lookup fails, userHead through userViewPager
                // included, with id holding the ID that failed.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            // The lambda given to mustLogin builds a new type 3 callback and calls it, reusing
            // that branch's route and userId argument.
            1 -> {
                // 登录后更换背景
                activity.mustLogin({ UserCenterCallback(activity, 3)() })
            }
            2 -> {
                // Simulates a tap on the title bar's fourth right button, so whatever click
                // listener is set there runs as for a real tap.
                activity.getBinding().titleBar.rightBtn4.performClick()
            }
            3 -> {
                // 更换背景
                activity.buildPostcard("/me/changeBackground").withString("userId", activity.userId).navigation()
            }
            4 -> {
                // 帖子
                val sourceLocationPage = activity.getSourceLocationPage()
                val fragment: Fragment = UserCenterPostsFragment()
                val bundle = Bundle()
                bundle.putString("sourceLocation", sourceLocationPage)
                fragment.arguments = bundle
                return fragment
            }
            5 -> {
                // 聊天
                val value = activity.getUserCenterViewModel().userInfoData.value
                // Chat opens only once userInfoData holds a value; while it is null this call does
                // nothing.
                if (value != null) {
                    val userId = value.data.user_id
                    val userName = value.data.user_name
                    val headUrl = value.data.head_url
                    activity.buildPostcard("/me/chatting")
                        .withString("chattingUID", userId).withString("chattingName", userName)
                        .withString("chattingAvatar", headUrl).navigation()
                }
            }
            6 -> {
                // 举报
                activity.buildPostcard("/post/report").withString("userId", activity.userId.toString()).navigation()
            }
            7 -> {
                // 分享弹框
                return CommonShareDialog(activity, StyleResources.cuShareDialogStyle)
            }
            8 -> {
                // This branch and else share the follower route and differ only in fromType, 1
                // here and 0 below.
                return activity.buildPostcard("/me/followerAndFollowing").withInt("fromType", 1).withString("userId", activity.userId).navigation()
            }
            else -> {
                return activity.buildPostcard("/me/followerAndFollowing").withInt("fromType", 0).withString("userId", activity.userId).navigation()
            }
        }
        // Branches 1, 2, 3, 5 and 6 fall through to here, so their callers receive Unit.
        return Unit
    }
}
