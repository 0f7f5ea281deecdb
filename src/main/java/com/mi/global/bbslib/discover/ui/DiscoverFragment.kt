/*
 * Hosts the discover screen: a search bar on top and two tabs, square and following, in a
 * ViewPager driven by a tab strip. onCreateView binds the three child views by hand into a
 * ListItemBinding. onViewCreated reads them back by casting firstView, secondView and thirdView,
 * so the binding must receive search bar, tab strip and pager in that order. The binding is
 * cleared in onDestroyView, so it is valid only between these two callbacks.
 */
package com.mi.global.bbslib.discover.ui

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import compat.ResourceColors
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import router.RouteNavigator
import com.mi.global.bbslib.commonui.ArrayRes
import com.mi.global.bbslib.commonui.CommonSearchBar
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.PagerSlidingTabStrip
import com.mi.global.bbslib.commonui.utils.FontCache
import com.mi.global.bbslib.postdetail.adapter.ContentPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import com.mi.global.bbslib.commonbiz.LayoutIds
import app.res.ids.ViewIds
import app.ui.binding.ListItemBinding

@AndroidEntryPoint
class DiscoverFragment : Hilt_DiscoverFragment() {
    companion object {
        const val defaultTab = 0
    }

    /**
     * Each tab fragment is created once per DiscoverFragment and reused when the view is made
     * again.
     */
    private val squareFragment: SquareFragment by lazy {
        SquareFragment()
    }

    private val followingFragment: FollowingFragment by lazy {
        FollowingFragment()
    }

    var binding: ListItemBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(LayoutIds.dsv_fragment_discover, container, false)
        // Binds the child views by hand; the first missing one is reported by its resource name.
        var viewId = ViewIds.discoverSearchBar
        val discoverSearchBar = ViewBindings.findChildViewById<View>(v, viewId) as CommonSearchBar?
        if (discoverSearchBar != null) {
            viewId = ViewIds.pagerTab
            val pagerSlidingTabStrip = ViewBindings.findChildViewById<View>(v, viewId) as PagerSlidingTabStrip?
            if (pagerSlidingTabStrip != null) {
                viewId = ViewIds.viewPager
                val viewPager = ViewBindings.findChildViewById<View>(v, viewId) as ViewPager?
                if (viewPager != null) {
                    val root = v as ConstraintLayout
                    binding = ListItemBinding(
                        root,
                        discoverSearchBar,
                        pagerSlidingTabStrip,
                        viewPager,
                        13
                    )
                    return root
                }
            }
        }
        // Example: if the search bar and tab strip are found but no pager is found, viewId is left
        // at ViewIds.viewPager for the message.
        throw NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(viewId)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding!! relies on onViewCreated running after onCreateView has set the binding and
        // before onDestroyView clears it.
        binding!!.let {
            val discoverSearchBar = it.firstView as CommonSearchBar

            discoverSearchBar.setStatusBarHeightForFragment(this)
            discoverSearchBar.searchEditText.makeClickOnly()
            // Tapping the search field navigates to the /post/searchAll route.
            discoverSearchBar.searchEditText.setOnClickListener(
                { RouteNavigator.build("/post/searchAll").navigation() }
            )
            discoverSearchBar.searchEditText.layoutParams.apply {
                // The cast assumes the field sits in a ConstraintLayout. Its end margin is 14dp
                // converted to pixels for this screen.
                this as ConstraintLayout.LayoutParams
                marginEnd = CommonUtils.dpToPx(discoverSearchBar.context, 14f)
            }
            discoverSearchBar.hideRightViews()
            discoverSearchBar.setBackgroundColor(
                ResourceColors.getColor(
                    discoverSearchBar.resources,
                    CommonUiColors.titleBarBgColor
                )
            )
            // The adapter gets the titles and the fragments as two separate lists, so keep the
            // discoverTab array in the same order as this list: square first, then following.
            val fragmentList: List<Fragment> = listOf(
                squareFragment,
                followingFragment
            )
            val titles = resources.getStringArray(ArrayRes.discoverTab)

            // childFragmentManager makes the tab fragments children of this fragment rather than
            // of the activity.
            val adapter = ContentPagerAdapter(childFragmentManager, titles, fragmentList)
            val viewPager = it.thirdView as ViewPager
            viewPager.adapter = adapter

            val pagerSlidingTabStrip = it.secondView as PagerSlidingTabStrip
            pagerSlidingTabStrip.setViewPager(viewPager)
            pagerSlidingTabStrip.setTextColorResource(CommonUiColors.tabItemNormalColor)
            pagerSlidingTabStrip.setSelectedTextColorResource(CommonUiColors.tabItemSelectedColor)
            // Converts 14sp to pixels for this display. Example: at a scaled density of 3.0 this
            // gives 42f, and setTextSize receives the truncated int 42.
            val size = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                14f,
                pagerSlidingTabStrip.resources.displayMetrics
            )
            pagerSlidingTabStrip.setTextSize(size.toInt())
            pagerSlidingTabStrip.setFontType(
                FontCache.fontFileName("regular"),
                FontCache.fontFileName("bold")
            )
            // A transparent divider hides the lines between tabs.
            pagerSlidingTabStrip.setDividerColor(Color.TRANSPARENT)
        }
    }

}
