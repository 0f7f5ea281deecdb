/*
 * A single zero-argument function backs many lazy values and actions of the forum detail activity,
 * and caseIndex picks which. Index 0 inflates and binds the layout; 1 to 4 build the header view,
 * pager adapter, sort popup and fan-club activity adapter from activity fields; 5 and 6 refresh
 * detail data; 7 launches an alert-type load; 8 opens email editing; any other index quits the fan
 * club. Everything reads activity state when invoked, not when constructed, so the result depends
 * on what the activity holds at that moment. The return type is Any?, so callers must cast to the
 * expected type.
 */
package com.mi.global.bbslib.forum.ui

import forum.adapter.ForumPagerAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ForumTabsBinding
import app.ui.binding.HeaderBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.view.ForumHeaderView
import com.mi.global.bbslib.commonbiz.view.PostSortPopup
import com.mi.global.bbslib.commonbiz.viewmodel.LoadAlertTypeSuspend
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.VpSwipeRefreshLayout
import com.mi.global.bbslib.postdetail.adapter.XfcActivityAdapter
import app.resources4.IdRes
import app.resources4.LayoutRes
import router.RouteNavigator
import android.view.View

/** Lazy values and actions of [ForumDetailActivity], chosen by [caseIndex]. */
class ForumDetailSupplier(@JvmField val activity: ForumDetailActivity, @JvmField val caseIndex: Int) : Function0<Any?> {
	override fun invoke(): Any? =
		when(caseIndex) {
			// Inflates without a parent, so nothing is attached here; each required lookup below
			// throws as soon as one is missing.
			0 -> {
				// Binds the forum detail layout; a missing required view fails with its resource name.
				val root = activity.layoutInflater.inflate(LayoutRes.frm_activity_forum_detail, null, false)
				// Header views are looked up under topInfoView, the rest under root; a lookup that
				// returns null throws with the resource name.
				val appBarLayout = ViewBindings.findChildViewById<View>(root, IdRes.appBarLayout) as AppBarLayout? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.appBarLayout)}")
				// topInfoView is later cast to LinearLayoutCompat for the header binding; a
				// different view type throws ClassCastException there, after all header lookups
				// have passed.
				val topInfoView = ViewBindings.findChildViewById<View>(root, IdRes.forumDetailTopInfoView) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.forumDetailTopInfoView)}")
				// cl_title is only checked for presence and is not kept; xfcEmailTitle below is
				// handled the same way.
				ViewBindings.findChildViewById<View>(topInfoView, IdRes.cl_title) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${topInfoView.resources.getResourceName(IdRes.cl_title)}")
				val xfcEmailLayout = ViewBindings.findChildViewById<View>(topInfoView, IdRes.constrainXfcEmail) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${topInfoView.resources.getResourceName(IdRes.constrainXfcEmail)}")
				val bottomView = ViewBindings.findChildViewById<View>(topInfoView, IdRes.forumDetailTopInfoBottomView) ?: throw NullPointerException("Missing required view with ID: ${topInfoView.resources.getResourceName(IdRes.forumDetailTopInfoBottomView)}")
				val followBtn = ViewBindings.findChildViewById<View>(topInfoView, IdRes.forumDetailTopInfoFollowBtn) as CommonTextView? ?: throw NullPointerException("Missing required view with ID: ${topInfoView.resources.getResourceName(IdRes.forumDetailTopInfoFollowBtn)}")
				val followCount = ViewBindings.findChildViewById<View>(topInfoView, IdRes.forumDetailTopInfoFollowCount) as CommonTextView? ?: throw NullPointerException("Missing required view with ID: ${topInfoView.resources.getResourceName(IdRes.forumDetailTopInfoFollowCount)}")
				val icon = ViewBindings.findChildViewById<View>(topInfoView, IdRes.forumDetailTopInfoIcon) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ${topInfoView.resources.getResourceName(IdRes.forumDetailTopInfoIcon)}")
				val postCount = ViewBindings.findChildViewById<View>(topInfoView, IdRes.forumDetailTopInfoPostCount) as CommonTextView? ?: throw NullPointerException("Missing required view with ID: ${topInfoView.resources.getResourceName(IdRes.forumDetailTopInfoPostCount)}")
				val title = ViewBindings.findChildViewById<View>(topInfoView, IdRes.forumDetailTopInfoTitle) as CommonTextView? ?: throw NullPointerException("Missing required view with ID: ${topInfoView.resources.getResourceName(IdRes.forumDetailTopInfoTitle)}")
				val topPanel = ViewBindings.findChildViewById<View>(topInfoView, IdRes.topPanel) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ${topInfoView.resources.getResourceName(IdRes.topPanel)}")
				val status = ViewBindings.findChildViewById<View>(topInfoView, IdRes.tvStatus) as CommonTextView? ?: throw NullPointerException("Missing required view with ID: ${topInfoView.resources.getResourceName(IdRes.tvStatus)}")
				val xfcActPanel = ViewBindings.findChildViewById<View>(topInfoView, IdRes.xfcActPanel) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ${topInfoView.resources.getResourceName(IdRes.xfcActPanel)}")
				val xfcEmailContent = ViewBindings.findChildViewById<View>(topInfoView, IdRes.xfcEmailContent) as CommonTextView? ?: throw NullPointerException("Missing required view with ID: ${topInfoView.resources.getResourceName(IdRes.xfcEmailContent)}")
				ViewBindings.findChildViewById<View>(topInfoView, IdRes.xfcEmailTitle) as CommonTextView? ?: throw NullPointerException("Missing required view with ID: ${topInfoView.resources.getResourceName(IdRes.xfcEmailTitle)}")
				// Arguments are positional: their order must match the HeaderBinding constructor,
				// or views end up in the wrong fields.
				val headerBinding = HeaderBinding(topInfoView as LinearLayoutCompat, xfcEmailLayout, bottomView, followBtn, followCount, icon, postCount, title, topPanel, status, xfcActPanel, xfcEmailContent)
				val publishButton = ViewBindings.findChildViewById<View>(root, IdRes.forumPublishButton) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.forumPublishButton)}")
				val postSort = ViewBindings.findChildViewById<View>(root, IdRes.post_sort) as TextView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.post_sort)}")
				// The inflated root itself must be the refresh layout; it is passed twice to the
				// binding, first as root and again as the swipe-refresh view.
				val swipeRefresh = root as VpSwipeRefreshLayout
				val tabStrip = ViewBindings.findChildViewById<View>(root, IdRes.tabStrip) as TabLayout? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.tabStrip)}")
				val titleBar = ViewBindings.findChildViewById<View>(root, IdRes.titleBar) as CommonTitleBar? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.titleBar)}")
				val toolbar = ViewBindings.findChildViewById<View>(root, IdRes.toolbar) as Toolbar? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.toolbar)}")
				val viewLine = ViewBindings.findChildViewById<View>(root, IdRes.view_line) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.view_line)}")
				val viewPager = ViewBindings.findChildViewById<View>(root, IdRes.viewPager) as ViewPager2? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.viewPager)}")
				// A mismatched argument order here would compile wherever the types coincide, so
				// keep it in step with the ForumTabsBinding constructor.
				ForumTabsBinding(swipeRefresh, appBarLayout, headerBinding, publishButton, postSort, swipeRefresh, tabStrip, titleBar, toolbar, viewLine, viewPager)
			}
			// Uses currentPage and sourceLocationPage as they are at first access of the lazy
			// value.
			1 -> ForumHeaderView(activity, activity.currentPage, activity.sourceLocationPage)
			// board may still be null if this adapter is built before the board is loaded; the
			// adapter receives whatever is set at that moment.
			2 -> ForumPagerAdapter(activity, activity.board, activity.boardId, activity.xfcId, activity.isXfc)
			3 -> PostSortPopup(activity, activity.currentPage, activity.sourceLocationPage)
			4 -> XfcActivityAdapter(activity.currentPage, activity.sourceLocationPage)
			// Cases 5 and 6 do the same thing: they refresh only when a board is loaded and take
			// the id from board.board_id, not activity.boardId. For example, with board null
			// nothing is called and Unit is returned.
			5 -> {
				val board : ForumListModel.Data.ForumListItem.Board? = activity.board
				if(board != null) {
					val detailViewModel = activity.detailViewModel
					val boardId = board.board_id
					val xfcId = activity.xfcId
					val isXfc = activity.isXfc
					detailViewModel.refresh(boardId, xfcId, isXfc)
				}
				// Action cases return Unit so every branch fits the Any? result.
				Unit
			}
			6 -> {
				val board : ForumListModel.Data.ForumListItem.Board? = activity.board
				if(board != null) {
					val detailViewModel = activity.detailViewModel
					val boardId = board.board_id
					val xfcId = activity.xfcId
					val isXfc = activity.isXfc
					detailViewModel.refresh(boardId, xfcId, isXfc)
				}
				Unit
			}
			7 -> {
				val commonViewModel = activity.commonViewModel
				// Starts the load through the common view model's launch, passing that same view
				// model into the task.
				commonViewModel.launch(LoadAlertTypeSuspend(true, commonViewModel, null))
				Unit
			}
			8 -> {
				RouteNavigator.getInstance()
				// Opens /me/editEmail with isFromXfc set true, passing the activity and 40 to
				// navigation.
				RouteNavigator.build("/me/editEmail").withBoolean("isFromXfc", true).navigation(activity, 40)
				Unit
			}
			else -> {
				// Quits only for a positive id: an xfcId of 0 skips the call, while an xfcId of 12
				// calls quitXfc(12).
				if(activity.xfcId > 0) {
					activity.joinViewModel.quitXfc(activity.xfcId)
				}
				Unit
			}
		}
}
