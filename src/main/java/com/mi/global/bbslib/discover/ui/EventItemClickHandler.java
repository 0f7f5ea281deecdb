/*
 * Handles a tap on an event row by opening the item's link through LinkManager in the host
 * activity. It then records a feed-item tracking event with the row position. A view_activity
 * analytics event is sent first, but only for links that URLUtil accepts as network URLs. Nothing
 * happens when the fragment has no activity.
 */
package com.mi.global.bbslib.discover.ui;

import androidx.fragment.app.FragmentActivity;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseFragment;

import analytics.EventParams;
import app.talvozo.TrackEvents;
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker;
import com.mi.global.bbslib.commonbiz.utils.LinkManager;

import kotlin.Unit;

import models.PageConfig;


/**
 * Opens the clicked event's link, logging and tracking the click.
 */
public final class EventItemClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final OnlineActivityFragment fragment;

    public EventItemClickHandler(OnlineActivityFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object model, Object viewBinder, Object metadata) {
        invoke((OnlineActivityFragment.EventDiffModel) model, (com.idanatz.oneadapter.internal.holders.ViewBinder) viewBinder, (com.idanatz.oneadapter.internal.holders.Metadata) metadata);
        return Unit.INSTANCE;
    }

    public final void invoke(OnlineActivityFragment.EventDiffModel model, com.idanatz.oneadapter.internal.holders.ViewBinder viewBinder, com.idanatz.oneadapter.internal.holders.Metadata metadata) {
        FragmentActivity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached; the whole click, tracking
        // included, is skipped then.
        if (activity != null) {
            CommonBaseFragment page = fragment;
            String link = model.item.getLink();
            // Links that are not network URLs are still opened below, but they send no
            // view_activity event.
            if (android.webkit.URLUtil.isNetworkUrl(link)) {
                long id = model.item.getId();
                EventParams params = new EventParams(25);
                params.put("activity_online", "source_location");
                params.put(id, "activity_id");
                params.put(link, "open_url");
                AnalyticsTracker.trackEvent("view_activity", params.build());
            }
            // The string openLink returns becomes the URL in the tracking page config, while the
            // raw link is also passed separately.
            String processUrl = LinkManager.INSTANCE.openLink(activity, link, page.getCurrentPage(), false);
            // metadata.getPosition supplies the row's adapter position for the feed-item event.
            TrackEvents.trackFeedItem(new PageConfig(page.getCurrentPage(), page.getSourceLocationPage(), processUrl), metadata.getPosition(), null,
                    link);
        }
    }
}
