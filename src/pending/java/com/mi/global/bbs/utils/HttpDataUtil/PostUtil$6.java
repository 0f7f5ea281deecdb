package com.mi.global.bbs.utils.HttpDataUtil;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.mi.global.bbslib.commonbiz.utils.LogUtil;
import com.mi.global.bbs.AppApplication;
import com.mi.global.bbs.R;
import com.mi.global.bbs.inter.PostInterface;

/**
 * Reports every transport error as no_network; the logged label reads changeFavState although this
 * serves getHomePostData.
 */
final class PostUtil$6 implements ErrorListener {
    final PostInterface.onDataResponseCallBack responseCallBack;

    PostUtil$6(PostInterface.onDataResponseCallBack ondataresponsecallback) {
        this.responseCallBack = ondataresponsecallback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.responseCallBack.onResponseFailed(AppApplication.getInstance().getResources().getString(R.string.no_network));
        LogUtil.d(PostUtil.TAG, "changeFavState onErrorResponse " + error.toString());
    }
}
