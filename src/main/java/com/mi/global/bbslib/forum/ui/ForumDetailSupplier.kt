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
import com.google.android.gms.internal.mlkit_code_scanner.fa
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.view.ForumHeaderView
import com.mi.global.bbslib.commonbiz.view.PostSortPopup
import com.mi.global.bbslib.commonbiz.viewmodel.LoadAlertTypeSuspend
import com.mi.global.bbslib.commonbiz.viewmodel.LoadXfcCoroutine
import com.mi.global.bbslib.commonbiz.viewmodel.RepoBackedViewModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.VpSwipeRefreshLayout
import com.mi.global.bbslib.postdetail.adapter.XfcActivityAdapter
import app.resources4.IdRes
import app.resources4.LayoutRes
import router.RouteNavigator

/** Lazy values and actions of [ForumDetailActivity], chosen by [caseIndex]. */
class ForumDetailSupplier(@JvmField val activity: ForumDetailActivity, @JvmField val caseIndex: Int) : Function0<Any?> {
	/**
	 * Runs once per call; each index returns either a built object or Unit after a side effect, so
	 * callers must cast by index.
	 */
	override fun invoke(): Any? =
		when(caseIndex) {
			0 -> {
				// Binds the forum detail layout; a missing required view fails with its resource name.
				val root = activity.layoutInflater.inflate(LayoutRes.frm_activity_forum_detail, null, false)
				// Header views are looked up under view1, the rest under root; a lookup that
				// returns null throws with the resource name.
				val appBarLayout = fa.a(IdRes.appBarLayout, root) as AppBarLayout? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.appBarLayout)}")
				val view1 = fa.a(IdRes.forumDetailTopInfoView, root) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.forumDetailTopInfoView)}")
				// cl_title and xfcEmailTitle are checked but not kept, so the layout must still
				// contain them or binding fails.
				fa.a(IdRes.cl_title, view1) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(IdRes.cl_title)}")
				val xfcEmailLayout = fa.a(IdRes.constrainXfcEmail, view1) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(IdRes.constrainXfcEmail)}")
				val bottomView = fa.a(IdRes.forumDetailTopInfoBottomView, view1) ?: throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(IdRes.forumDetailTopInfoBottomView)}")
				val followBtn = fa.a(IdRes.forumDetailTopInfoFollowBtn, view1) as CommonTextView? ?: throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(IdRes.forumDetailTopInfoFollowBtn)}")
				val followCount = fa.a(IdRes.forumDetailTopInfoFollowCount, view1) as CommonTextView? ?: throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(IdRes.forumDetailTopInfoFollowCount)}")
				val icon = fa.a(IdRes.forumDetailTopInfoIcon, view1) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(IdRes.forumDetailTopInfoIcon)}")
				val postCount = fa.a(IdRes.forumDetailTopInfoPostCount, view1) as CommonTextView? ?: throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(IdRes.forumDetailTopInfoPostCount)}")
				val title = fa.a(IdRes.forumDetailTopInfoTitle, view1) as CommonTextView? ?: throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(IdRes.forumDetailTopInfoTitle)}")
				val topPanel = fa.a(IdRes.topPanel, view1) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(IdRes.topPanel)}")
				val status = fa.a(IdRes.tvStatus, view1) as CommonTextView? ?: throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(IdRes.tvStatus)}")
				val xfcActPanel = fa.a(IdRes.xfcActPanel, view1) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(IdRes.xfcActPanel)}")
				val xfcEmailContent = fa.a(IdRes.xfcEmailContent, view1) as CommonTextView? ?: throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(IdRes.xfcEmailContent)}")
				fa.a(IdRes.xfcEmailTitle, view1) as CommonTextView? ?: throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(IdRes.xfcEmailTitle)}")
				// Throws ClassCastException if the top info view's root is not a
				// LinearLayoutCompat.
				val headerBinding = HeaderBinding(view1 as LinearLayoutCompat, xfcEmailLayout, bottomView, followBtn, followCount, icon, postCount, title, topPanel, status, xfcActPanel, xfcEmailContent)
				val publishButton = fa.a(IdRes.forumPublishButton, root) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.forumPublishButton)}")
				val postSort = fa.a(IdRes.post_sort, root) as TextView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.post_sort)}")
				// The inflated root itself must be a VpSwipeRefreshLayout; it fills both the root
				// and the refresh slots of the binding.
				val swipeRefresh = root as VpSwipeRefreshLayout
				val tabStrip = fa.a(IdRes.tabStrip, root) as TabLayout? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.tabStrip)}")
				val titleBar = fa.a(IdRes.titleBar, root) as CommonTitleBar? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.titleBar)}")
				val toolbar = fa.a(IdRes.toolbar, root) as Toolbar? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.toolbar)}")
				val viewLine = fa.a(IdRes.view_line, root) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.view_line)}")
				val viewPager = fa.a(IdRes.viewPager, root) as ViewPager2? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.viewPager)}")
				ForumTabsBinding(swipeRefresh, appBarLayout, headerBinding, publishButton, postSort, swipeRefresh, tabStrip, titleBar, toolbar, viewLine, viewPager)
			}
			// Cases 1 to 4 read the activity's page values at call time, so they must run after
			// those are set.
			1 -> ForumHeaderView(activity, activity.currentPage, activity.sourceLocationPage)
			2 -> ForumPagerAdapter(activity, activity.board, activity.initialTab, activity.xfcId, activity.isXfc)
			3 -> PostSortPopup(activity, activity.currentPage, activity.sourceLocationPage)
			4 -> XfcActivityAdapter(activity.currentPage, activity.sourceLocationPage)
			// With no board nothing is refreshed and the result is still Unit.
			5 -> {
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
			// Same refresh as case 5, kept under a separate index for a second caller.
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
				// Passes true and a null continuation to the alert-type load on the shared view
				// model.
				commonViewModel.launch(LoadAlertTypeSuspend(true, commonViewModel, null))
				Unit
			}
			8 -> {
				RouteNavigator.getInstance()
				// Request code 40 lets the activity tell this result apart when the email edit
				// screen returns.
				RouteNavigator.build("/me/editEmail").withBoolean("isFromXfc", true).navigation(activity, 40)
				Unit
			}
			else -> {
				// Only a positive xfcId loads; zero or negative skips the call.
				if(activity.xfcId > 0) {
					// Reading value resolves the lazy view model here; it must be a
					// RepoBackedViewModel or the cast throws.
					val joinViewModel = activity.joinViewModel.value as RepoBackedViewModel
					val xfcId = activity.xfcId
					joinViewModel.launch(LoadXfcCoroutine(joinViewModel, xfcId, null))
				}
				Unit
			}
		}
}
