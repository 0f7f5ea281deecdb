/*
 * Handles a click for one of several navigation controls, picked by the integer type fixed at
 * construction. onClick matches its own type values and passes the rest to onTopClick, which
 * passes what it doesn't match on to onBottomClick. Each value is matched in one of the three
 * places only. The actions open router paths, post a shared feed signal or log an analytics event.
 */
package com.mi.global.bbs

import android.view.View
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.headlines.ui.SignActivity
import com.mi.global.bbslib.me.ui.MyPostListActivity
import com.mi.global.bbslib.me.ui.NotificationListActivity
import com.mi.global.bbslib.me.ui.PrivacySettingsActivity
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.oubowu.stickyitemdecoration.StickyHeadContainer
import feed.FeedSignal
import router.RouteNavigator

class NavigationClickListener(val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(type) {
            // Type 0 does nothing either (its click singleton held no action).
            0 -> {
            }
            1 -> {
            }
            8 -> {
                PrivacySettingsActivity.Companion
            }
            12 -> {
                RouteNavigator.getInstance()
                // Types 11 and 12 open the same privacy policy route and differ only in the
                // isPolicyNotContent flag: true here, false for 11.
                RouteNavigator.build("/headlines/privacyPolicy").withBoolean("isPolicyNotContent", true).navigation()
            }
            else -> {
                // For example, type 11 misses every case here and in onTopClick, so it reaches
                // onBottomClick.
                onTopClick(view)
            }
        }
    }

    private fun onTopClick(view: View) {
        when(type) {
            2 -> {
                RouteNavigator.getInstance()
                RouteNavigator.build("/post/searchAll").navigation()
            }
            3 -> {
                // Creates the shared signal once, then reuses it for every later click of any
                // type-3 listener.
                if (FeedSignal.topicEvent == null) {
                    FeedSignal.topicEvent = FeedSignal(4)
                }

                FeedSignal.topicEvent!!.postNotice()
            }
            4 -> {
                AnalyticsTracker.trackThemeOpenError("unswitch_region")
            }
            5 -> {
                SignActivity.DEFAULT_STATE
            }
            6 -> {
                RouteNavigator.getInstance()
                RouteNavigator.build("/me/draft").navigation()
            }
            7 -> {
            }
            9 -> {
                DiscoverListAdapter.TYPE_TOPIC_EVENT
            }
            else -> {
                onBottomClick(view)
            }
        }
    }

    private fun onBottomClick(view: View) {
        when(type) {
            10 -> {
            }
            11 -> {
                RouteNavigator.getInstance()
                RouteNavigator.build("/headlines/privacyPolicy").withBoolean("isPolicyNotContent", false).navigation()
            }
            13 -> {
            }
            else -> {
                // Values outside all three sets, such as 14 or any negative number, do nothing.
                Unit
            }
        }
    }
}
