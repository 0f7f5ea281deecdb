/*
 * Runs a deferred analytics action built from a page config: either the fragment's big item click
 * tracking or a close-click event for the current page. The config is captured at construction and
 * read only when invoke runs.
 */
package com.mi.global.bbs.homepage;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;
import com.mi.global.bbslib.commonbiz.ui.EmptyUiMarker;
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker;

import analytics.EventParams;

import app.talvozo.TrackEvents;

import kotlin.jvm.functions.Function0;

import models.PageConfig;

import java.util.HashMap;


import kotlin.Unit;
import kotlin.text.StringsKt;

public final class HomeFragmentTrackingAction implements Function0 {
    // 0 runs the fragment's item click tracking, anything else reports the close click
    public final int index;
    public final PageConfig pageConfig;

    public HomeFragmentTrackingAction(PageConfig pageConfig, int index) {
        this.index = index;
        this.pageConfig = pageConfig;
    }

    @Override
    public final Object invoke() {
        PageConfig config = pageConfig;
        switch (index) {
            case 0:
                return HomeFragment.trackBigItemClick(config);
            default:
                {
                    CommonBaseActivity.Companion companion = CommonBaseActivity.Companion;
                    HashMap eventMap = TrackEvents.pageConfigs;
                    String pageType = config.getCurrentPage();
                    // A blank page type, empty or only whitespace, sends nothing, but the action
                    // still returns Unit.
                    if (!StringsKt.isBlank(pageType)) {
                        // The constructor takes key then value, while putParam takes value then
                        // key, as the close entry under module_name shows.
                        EventParams params = new EventParams("page_type", pageType);
                        params.putParam(config.getSourceLocation(), "source_location");
                        params.putParam(config.getOpenPage(), "open_page");
                        params.putParam("close", "module_name");
                        params.putParam("", "button_name");
                        // Tip params are attached to the same params object before it is built, so
                        // they travel with the click event.
                        AnalyticsTracker.addTipParams(params, "1222.87.2.1.49277", null, null);
                        AnalyticsTracker.trackEvent("click", params.build());
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
