/*
 * Hosts two forum pages in a ViewPager2 under a TabLayout, plus a search button, and drives a
 * global loading dialog and an email timer. onCreateView checks the required views and builds the
 * binding. onViewCreated lays out the tabs, installs MyForumFragment at position 0 and
 * ForumFragment at position 1, selects page 1, then may switch pages through postPageRefresh.
 * onResume, onPause and onHiddenChanged start and stop the email timer, and a successful email
 * load starts it again. postPageRefresh stores its request in pendingPageRefresh while the
 * fragment is detached.
 */
package com.mi.global.bbslib.forum.ui

import forum.adapter.ForumPagerAdapter2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ListItemBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel4
import com.mi.global.bbslib.commonbiz.viewmodel.UserViewModel
import com.mi.global.bbslib.commonui.ArrayRes
import com.mi.global.bbslib.commonui.StringResourceIds
import app.talvozo.TalvoZo
import app.resources4.IdRes
import app.resources4.LayoutRes
import com.google.android.material.tabs.TabLayoutMediator
import statusbar.StatusBarHelper

class HomeForumFragment : Hilt_HomeForumFragment() {

  /**
   * Assigned in onViewCreated, so it must not be read before that runs.
   */
  private lateinit var forumPagerAdapter: ForumPagerAdapter2
  var binding: ListItemBinding? = null
  /**
   * Stored by postPageRefresh while the fragment is detached, and read in onViewCreated when the
   * user is not logged in.
   */
  private var pendingPageRefresh = false
  /**
   * Reused across view creations; it is cleared before being refilled, so the pages are not added
   * twice.
   */
  private val fragmentList = arrayListOf<Fragment>()
  var tabTitles = arrayOf<String>()

  private val emailViewModel: PagedListViewModel4 by activityViewModels()
  private val userViewModel: UserViewModel by activityViewModels()

  override fun onPause() {
    super.onPause()
    // Stopped on pause and started again in onResume, depending on delayEmailDialog.
    stopShowEmailTimer()
  }
  /**
   * While userViewModel reports delayEmailDialog, the dialog is deferred to the timer; otherwise it
   * is shown at once.
   */
  override fun onResume() {
    super.onResume()
    if (userViewModel.delayEmailDialog) {
      startShowEmailTimer()
    } else {
      showEmailDialog()
    }
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // Only hiding stops the timer; showing the fragment again does not restart it here.
    if (hidden) {
      stopShowEmailTimer()
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(LayoutRes.frm_fragment_home_forum, container, false)
    // id tracks the latest lookup, so the exception below names the first missing view.
    var id = IdRes.search
    val searchView = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?
    if (searchView != null) {
      id = IdRes.tabLayout
      val tabLayout = ViewBindings.findChildViewById<View>(view, id) as TabLayout?
      if (tabLayout != null) {
        id = IdRes.viewPager
        val viewPager = ViewBindings.findChildViewById<View>(view, id) as ViewPager2?
        if (viewPager != null) {
          val root = view as ConstraintLayout
          // Later code reads firstView as the search icon, secondView as the tab layout and
          // thirdView as the pager.
          binding = ListItemBinding(root, searchView, tabLayout, viewPager, 0)
          return root
        }
      }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
  }

  /**
   * 获取当前页面
   */
  fun getCurPageView():String {
    // Despite its name, isLogin only means the fragment is attached and has a binding; otherwise
    // the tab for position 0 is reported.
    val isLogin = isAdded && binding != null
    return TalvoZo.getForumTab(if (isLogin) (binding!!.thirdView as ViewPager2).currentItem else 0)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ((binding!!.secondView as TabLayout).layoutParams as ConstraintLayout.LayoutParams).topMargin =
      StatusBarHelper.getStatusBarHeight(this)
    (binding!!.thirdView as ViewPager2).let {
      CommonUtils.adjustPagerTouchSlop(it)
    }
    (binding!!.firstView as AppCompatImageView).setOnClickListener {//搜索框跳转
      // Opens the search route tagged with the current tab's page name.
      buildPostcard("/post/searchAll", getCurPageView()).navigation()
    }
    // The mediator indexes this array by page position, so it needs at least two entries for the
    // two pages.
    tabTitles = resources.getStringArray(ArrayRes.forumTab)
    forumPagerAdapter = ForumPagerAdapter2(this).apply {
      fragments = fragmentList.apply {
        clear()
        add(MyForumFragment())
        add(ForumFragment())
      }
    }
    (binding!!.thirdView as ViewPager2).apply {
      adapter = forumPagerAdapter
    }
    fragmentSkinManager.registerTab(binding!!.secondView as TabLayout,"HomeForum")//注册换肤
    // Each tab's text comes from tabTitles at the same position.
    TabLayoutMediator(binding!!.secondView as TabLayout, binding!!.thirdView as ViewPager2
    ) { tab: TabLayout.Tab, position: Int ->
      tab.text = tabTitles[position]
    }.attach()

    (binding!!.secondView as TabLayout).addOnTabSelectedListener(object :
      TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab) {
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {

      }

      override fun onTabReselected(tab: TabLayout.Tab?) {

      }

    })
    val viewPager = binding!!.thirdView as ViewPager2
    // The posted call repeats the move to page 1 without animation once the pager has handled its
    // pending layout.
    viewPager.setCurrentItem(1,true)
    viewPager.post {//默认选中全部
      viewPager.setCurrentItem(1, false)
    }
    // Both branches post after the jump to page 1, so they run later; for example, a logged-in
    // user lands on page 0 once the pager has children.
    if (!isLogin()) {
      postPageRefresh(pendingPageRefresh)
    } else {
      postPageRefresh(false)
    }
    // PROGRESS shows the dialog, SUCCEED hides it and starts the email timer, ERROR only hides it,
    // and any other state is ignored.
    emailViewModel.loadMoreData.observe(viewLifecycleOwner) {
      when(it.state){
        State.PROGRESS -> {
          GlobalLoadingDialog.show(childFragmentManager)
        }

        State.SUCCEED -> {
          GlobalLoadingDialog.dismiss()
          startShowEmailTimer()
        }
        State.ERROR -> {
          GlobalLoadingDialog.dismiss()
        }
        else -> {}
      }
    }
    // User progress drives the same shared loading dialog.
    userViewModel.progressLiveData.observe(viewLifecycleOwner) {
      if (it == true) {
        GlobalLoadingDialog.show(childFragmentManager)
      } else {
        GlobalLoadingDialog.dismiss()
      }
    }

  }
  fun postPageRefresh(isRefresh: Boolean) {
    if (isAdded) {
      (binding!!.thirdView as ViewPager2).run {
        post {
          // Switches pages only once the pager has children: a refresh picks page 1, else page 0. The switch jumps:
          // a slide would race the jump to page 1 posted before it and could stop on that page, or halfway.
          if (childCount > 0) {
            setCurrentItem(if (isRefresh) 1 else 0, false)
          }
        }
      }
    } else {
      // If the fragment is not attached, no page switch happens now; onViewCreated uses this value
      // later when the user is not logged in.
      pendingPageRefresh = isRefresh
    }
  }

}
