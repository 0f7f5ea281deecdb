package com.mi.global.bbs.utils.HttpDataUtil;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.mi.global.bbslib.commonbiz.utils.LogUtil;
import com.mi.global.bbs.AppApplication;
import com.mi.global.bbs.R;
import com.mi.global.bbs.inter.PostInterface;

/**
 * Transport failures are reported as no_network; the underlying error text only reaches the log.
 */
final class PostUtil$4 implements ErrorListener {
    final PostInterface.onDataResponseCallBack responseCallBack;

    PostUtil$4(PostInterface.onDataResponseCallBack ondataresponsecallback) {
        this.responseCallBack = ondataresponsecallback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.responseCallBack.onResponseFailed(AppApplication.getInstance().getResources().getString(R.string.no_network));
        LogUtil.d(PostUtil.TAG, "getHomeData onErrorResponse " + error.toString());
    }
}
