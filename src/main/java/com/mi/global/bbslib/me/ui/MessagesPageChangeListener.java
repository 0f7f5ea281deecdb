/*
 * Sends a page_view analytics event when the messages pager settles on a private-messages or
 * notification page. onPageSelected looks the position up in the fragment list, then builds
 * EventParams with the message page type, a tip value and the activity's source location. It tags
 * the page as /message or /message/notification before tracking the event. Scroll callbacks do
 * nothing.
 */
package com.mi.global.bbslib.me.ui;

import androidx.fragment.app.Fragment;

import analytics.EventParams;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import app.talvozo.PageRegistry;

import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker;

import java.util.ArrayList;
import kotlin.text.StringsKt;

public final class MessagesPageChangeListener implements OnPageChangeListener {

        /**
         * Pager pages in position order; onPageSelected indexes this list directly by the selected
         * position.
         */
        public final ArrayList<Fragment> fragments;
        public final MessagesActivity activity;

        /**
         * Stores the given list reference without copying it, so lookups see any later changes
         * made to that list.
         */
        public MessagesPageChangeListener(ArrayList arrayList, MessagesActivity messagesActivity) {
            this.fragments = arrayList;
            this.activity = messagesActivity;
        }

        @Override // ViewPager.OnPageChangeListener
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override // ViewPager.OnPageChangeListener
        public void onPageSelected(int position) {
            // A position at or past the list size yields null, which matches neither fragment
            // type, so no event is sent.
            Fragment fragment = position < this.fragments.size() ? this.fragments.get(position) : null;
            // The private messages page is reported as /message, and the return below keeps the
            // notification check from also running.
            if (fragment instanceof PrivateMessagesFragment) {
                ArrayList arrayList = PageRegistry.homePages;
                String sourceLocationPage = this.activity.getSourceLocationPage();
                if (!StringsKt.isBlank("message")) {
                    EventParams eventParams = new EventParams(25);
                    AnalyticsTracker.addPageType(eventParams, "message");
                    AnalyticsTracker.addTipParams(eventParams, "1222.8.0.0.28053");
                    // The source location is read from the activity at selection time, so each
                    // page change reports its current value.
                    eventParams.put(sourceLocationPage, "source_location");
                    AnalyticsTracker.trackEvent("page_view", eventParams.put("/message", "page").toJson());
                    return;
                }
                return;
            }
            // Reached only for non-private pages; the notification page gets the same parameters,
            // and only the page entry differs.
            if (fragment instanceof NotificationFragment) {
                ArrayList arrayList2 = PageRegistry.homePages;
                String sourceLocationPage2 = this.activity.getSourceLocationPage();
                if (!StringsKt.isBlank("message")) {
                    EventParams eventParams2 = new EventParams(25);
                    AnalyticsTracker.addPageType(eventParams2, "message");
                    AnalyticsTracker.addTipParams(eventParams2, "1222.8.0.0.28053");
                    eventParams2.put(sourceLocationPage2, "source_location");
                    AnalyticsTracker.trackEvent("page_view", eventParams2.put("/message/notification", "page").toJson());
                }
            }
        }

        @Override // ViewPager.OnPageChangeListener
        public void onPageScrollStateChanged(int state) {
        }
    }
