/*
 * Maps bottom-tab fragments to tab names and page types, and records a click event when the user
 * switches tabs. The page view comes from the home or forum fragment itself, or for other tabs
 * from the tab table in TalvoZo. The event is sent only when TrackEvents knows the page
 * configuration.
 */
package com.mi.global.bbs.util

import androidx.fragment.app.Fragment
import com.mi.global.bbs.homepage.HomeFragment
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.forum.ui.HomeForumFragment
import com.mi.global.bbslib.me.ui.MeFragment
import com.mi.global.store.ui.EfficiencyFragment
import analytics.EventParams
import models.PageConfig
import app.talvozo.PageRegistry
import app.talvozo.TalvoZo
import app.talvozo.TrackEvents

/**
 * Either fragment may be null; getPageType then falls back to an empty page type.
 */
class HomeRecordUtil(
    private val mHomeFragment: HomeFragment?,
    private val mHomeForumFragment: HomeForumFragment?
) {
    fun recordTabEvent(
        currentFragment: Fragment,
        nextTabName: String,
        openPage: String,
        sourceLocationPage: String = ""
    ): String {

        // Only the home and forum fragments report a page view; every other fragment gives an
        // empty one.
        val curPageView = when (currentFragment) {
            is HomeFragment -> {
                currentFragment.getCurPageView()
            }

            is HomeForumFragment -> {
                currentFragment.getCurPageView()
            }

            is EfficiencyFragment -> {
                ""
            }

            is MeFragment -> {
                ""
            }

            else -> {
                ""
            }
        }

        val mMIMallParams = PageConfig(
            currentPage = curPageView,
            sourceLocation = sourceLocationPage, openPage = openPage
        )
        val containsKey = TrackEvents.hasPageConfig(mMIMallParams)
        // Nothing is tracked for an unknown page configuration, yet the page view is still
        // returned.
        if (containsKey) {
            // Falls back to "0" when the tab has no entry or its tip is null.
            val tip = TalvoZo.tabKeys[nextTabName]?.tip ?: "0"
            val pri_ref_path = PageRegistry.getPageId(curPageView)

            val buttonName = TalvoZo.tabKeys[nextTabName]?.buttonName ?: ""
            val gMap = EventParams(25)
            // put takes the value first and the label second, and returns the params, which makes
            // the chained toJson call possible.
            gMap.put(mMIMallParams.currentPage, "page_type")
            gMap.put(mMIMallParams.sourceLocation, "source_location")
            gMap.put(mMIMallParams.openPage, "open_page")
            gMap.put("header", "module_name")
            gMap.put(buttonName, "button_name")

            AnalyticsTracker.addTipParams(gMap, "1222.1.header.1.28163", tip, pri_ref_path)
            // The tip is added under "sequence" after addTipParams has run, and the result is sent
            // as a JSON click event.
            AnalyticsTracker.trackEvent("click", gMap.put(tip, "sequence").toJson())
        }
        return curPageView
    }

    /**
     * Home and forum read the live fragment, other tabs read TalvoZo.tabKeys, and a missing entry
     * gives "".
     */
    fun getPageType(tabName: String): String {
        return if (tabName == "home") {
            mHomeFragment?.getCurPageView() ?: ""
        } else if (tabName == "forum") {
            mHomeForumFragment?.getCurPageView() ?: ""
        } else {
            TalvoZo.tabKeys[tabName]?.pageType ?: ""
        }
    }

    fun getTabName(switchFragment: Fragment): String {
        // MeFragment maps to an empty name, while any unlisted fragment counts as "home".
        return when (switchFragment) {
            is HomeFragment -> {
                "home"
            }

            is HomeForumFragment -> {
                "forum"
            }

            is EfficiencyFragment -> {
                "shop"
            }

            is MeFragment -> {
                ""
            }

            else -> {
                "home"
            }
        }
    }

}
