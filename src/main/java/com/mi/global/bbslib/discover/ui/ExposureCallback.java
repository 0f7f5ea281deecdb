package com.mi.global.bbslib.discover.ui;

import analytics.EventParams;

import com.chad.library.adapter.base2.util.RvItemExposureListener;
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker;

/**
 * Reports each event row of OfflineActivityFragment that comes into view, once, with the page and
 * its one-based place in the list.
 */
public final class ExposureCallback extends RvItemExposureListener.IOnExposureListenerImpl {
    public final OfflineActivityFragment fragment;

    public ExposureCallback(OfflineActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExposure(int position) {
        EventParams params = new EventParams(25);
        params.put(fragment.getCurrentPage(), "page_type");
        params.put(fragment.getSourceLocationPage(), "source_location");
        params.put("event_list", "module_name");
        params.put(position + 1, "sequence");
        AnalyticsTracker.trackEvent("expose", params.build());
    }
}
