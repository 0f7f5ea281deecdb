/*
 * A final subclass of DiscoverPostAdapter that adds no behavior of its own and passes the
 * activity, content text and action title straight to the parent constructor.
 */
package com.mi.global.bbslib.headlines.ui;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

import headlines.adapter.DiscoverPostAdapter;

public final class CommonActionDialog extends DiscoverPostAdapter {

    public CommonActionDialog(CommonBaseActivity activity, String content, String actionTitle) {
        super(activity, content, actionTitle);
    }
}
