/*
 * Hosts the help section: a tab strip, an ask-for-help button and a ViewPager2 with its
 * HeadlinesPagerAdapter. Tab data is requested through forumViewModel.loadHelpTabs and arrives on
 * the pageTitles LiveData. The tabs reload on the first view creation, on login, and on every
 * ForumFollowRefreshEvent. EventBus registration in onCreateView and the AccountSessionManager
 * listener added in onViewCreated are both removed in onDestroyView.
 */
package com.mi.global.bbslib.headlines.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.RenovationEventViewModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import app.headlines.HeadlineIds
import res.HeadlineLayouts
import viewbinding.FragmentHelpViewBinding
import com.mi.global.bbslib.commonbiz.model.HelpTabListModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.event.ForumFollowRefreshEvent
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class HelpFragment : Hilt_HelpFragment(), LoginStateListener {

    var binding: FragmentHelpViewBinding? = null
    private val forumViewModel: PagedListViewModel by viewModels()
    var pagerAdapter: HeadlinesPagerAdapter? = null
    val pageTitles = ArrayList<HelpTabListModel.Data.ListBean>()
    val pageFragments = ArrayList<HelpChildFragment>()
    private val askViewModel: RenovationEventViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Paired with the unregister in onDestroyView; registering the same subscriber twice makes
        // EventBus throw.
        EventBus.getDefault().register(this)
        val root = inflater.inflate(HeadlineLayouts.hdl_fragment_help, container, false)
        // Tracks the id currently being looked up, so the exception names the first view that is
        // absent.
        var missingId = HeadlineIds.tabHelp
        val tabLayout = ViewBindings.findChildViewById<View>(root, missingId) as TabLayout?
        if (tabLayout != null) {
            missingId = HeadlineIds.tvHelpFragmentAskForHelp
            val askView = ViewBindings.findChildViewById<View>(root, missingId) as CommonTextView?
            if (askView != null) {
                missingId = HeadlineIds.vpHelp
                val pager = ViewBindings.findChildViewById<View>(root, missingId) as ViewPager2?
                if (pager != null) {
                    val layout = root as ConstraintLayout
                    binding = FragmentHelpViewBinding(layout, tabLayout, askView, pager)
                    return layout
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        AccountSessionManager.removeListener(this)
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventForumFllowRefreshChanged(event: ForumFollowRefreshEvent) {
        reloadData()
    }


    fun reloadData() {
        forumViewModel.loadHelpTabs()
    }

    override fun onLoginSuccess(account: String?, token: String?, extra: String?) {
        reloadData()
    }

    override fun onLogout() {
        val currentBinding = this.binding
        val hostActivity = activity
        // Skips the work when the fragment is detached, its view is gone or its host is finishing.
        // Otherwise the work is posted with runOnUiThread so it runs on the main thread, whichever
        // thread calls onLogout.
        if (isAdded && currentBinding != null && hostActivity != null && !hostActivity.isFinishing) {
            hostActivity.runOnUiThread(Runnable(HelpFragmentAction(this, 1)))
        }
    }

    override fun onResume() {
        super.onResume()
        showEmailDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with removeListener in onDestroyView, so login callbacks stop once the view is
        // destroyed.
        AccountSessionManager.addListener(this)
        binding!!.apply {
            CommonUtils.adjustPagerTouchSlop(pager)
            // The adapter starts with empty item and fragment lists.
            pagerAdapter = HeadlinesPagerAdapter(this@HelpFragment).apply {
                items = ArrayList<Any>()
                fragments = ArrayList<Any>()
            }
            tvHelpFragmentAskForHelp.setOnClickListener { HelpFragmentAction(this@HelpFragment, 0)() }
            tvHelpFragmentAskForHelp.setLineSpacing(0f, 0.9f)
            AccessibilityUtils.setButtonRole(tvHelpFragmentAskForHelp)
            // Both observers are scoped to viewLifecycleOwner and stop when the view is destroyed.
            forumViewModel.pageTitles.observe(viewLifecycleOwner, Observer { HelpFragmentCallback(this@HelpFragment, 0)(it) })
            askViewModel.multiAction.observe(viewLifecycleOwner, Observer { HelpFragmentCallback(this@HelpFragment, 1)(it) })
        }
        // First tab request; later ones come from login and follow-refresh events.
        reloadData()
    }

    override fun updatePage() {
        super.updatePage()
        // Set after super.updatePage(), so this value replaces whatever the superclass assigned.
        // It is the same string HelpChildFragment checks before observing askViewModel.
        currentPage = "home_ask"
    }
}
