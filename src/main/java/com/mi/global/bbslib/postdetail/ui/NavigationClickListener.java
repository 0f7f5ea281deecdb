/*
 * Click listener whose type code chooses the action. Codes 0 and 1 only read a static field. Any
 * other code opens the "/post/webView" route through ARouter, loading a coin-rules URL built from
 * the current locale.
 */
package com.mi.global.bbslib.postdetail.ui;

import android.view.View;

import com.mi.global.bbslib.commonbiz.network.ServiceFactory;
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper;

public final class NavigationClickListener implements View.OnClickListener {

    public final int type;

    public NavigationClickListener(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(View it) {
        // The clicked view is not used; only the type code picks the branch.
        switch (type) {
            case 0:
                int i = AbsCommentsActivity.DEFAULT_MODE;
                return;
            case 1:
                int i2 = VideoCommentDetailActivity.DEFAULT_INDEX;
                return;
            default:
                // The locale string is followed by "/coinscenter/coinrules" and passed to
                // ServiceFactory.getActionUrl. For a locale of "en", the path given is
                // "en/coinscenter/coinrules". The result becomes the "loadUrl" extra.
                WebActivityCompanion webActivityCompanion = WebActivity.Companion;
                // Static build call; getInstance() is still evaluated first
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/post/webView").withString("loadUrl", ServiceFactory.getActionUrl(LocaleHelper.getLocale() + "/coinscenter/coinrules")).navigation();
                return;
        }
    }
}
